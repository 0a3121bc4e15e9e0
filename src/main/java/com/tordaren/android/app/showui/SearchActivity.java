/*
 * Searches colleges or majors by name as the user types, with the "type" extra choosing which (0
 * colleges, anything else majors). Each non-empty edit goes through requestRunnable, which cancels
 * the running MyAsyncTask and starts a new one. The new task queries mDButil off the main thread
 * and refills colleges or majors before binding a fresh adapter. Clearing the field cancels the
 * task and hides the results. mMyAsyncTask always names the newest task, so a cancelled older task
 * never hides views the newer one has shown. Tapping a row opens the matching detail screen with
 * the bean at that position.
 */
package com.tordaren.android.app.showui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordaren.android.app.adapter.CollegeListAdapter;
import com.tordaren.android.app.adapter.MajorListAdapter;
import com.tordaren.android.app.baseui.BaseActivity;
import com.tordaren.android.app.bean.CollegeBean;
import com.tordaren.android.app.bean.MajorBean;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    private ImageView backIv; // 返回按钮
    private TextView titleTv; // 标题
    private EditText searchEt;
    private TextView cancelTv;
    private ListView lv;
    /**
     * The latest query task, or null before the first keystroke; it is replaced on every non-empty
     * edit.
     */
    private MyAsyncTask mMyAsyncTask;
    private int type;// 0：院校 1：专业
    private RelativeLayout progressRl;
    /**
     * The results are cleared and refilled in place rather than reassigned, so the list an adapter
     * holds is the same list that row taps index into.
     */
    private List<CollegeBean> colleges=new ArrayList<CollegeBean>();
    private List<MajorBean> majors=new ArrayList<MajorBean>();
    private CollegeListAdapter mCollegeListAdapter;
    private MajorListAdapter mMajorListAdapter;
    private LinearLayout toplL;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        backIv = (ImageView) findViewById(R.id.back_iv);
        backIv.setVisibility(View.VISIBLE);
        titleTv = (TextView) findViewById(R.id.title_text);
        toplL=(LinearLayout)findViewById(R.id.bar_action_click_ll);
        toplL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SearchActivity.this.finish();
            }
        });
        searchEt = (EditText) findViewById(R.id.search_et);
        cancelTv = (TextView) findViewById(R.id.cancel_btn);
        lv = (ListView) findViewById(R.id.search_res_lsitview);
        progressRl = (RelativeLayout) findViewById(R.id.progress_rl);
        // Only 0 selects college search; every other value, including any unexpected one, falls
        // through to major search.
        type = getIntent().getIntExtra("type", 0);
        titleTv.setText(type == 0 ? "大学搜索" : "专业搜索");
        if (type == 0) {
            searchEt.setHint(getResources().getString(R.string.searh_hint_rank));
        } else {
            searchEt.setHint(getResources().getString(R.string.searh_hint_zy));
        }
        searchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                // Empty text cancels a running query and hides the list and the progress view.
                String res = s.toString();
                if (res.equals("")) {
                    if (mMyAsyncTask != null) {
                        mMyAsyncTask.cancel(true);
                    }
                    lv.setVisibility(View.GONE);
                    progressRl.setVisibility(View.GONE);
                } else {
                    // Typing "ab" starts a query for "a", then cancels it and starts one for "ab",
                    // so only the newest text's results should reach the list.
                    requestRunnable(type, res);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The field takes focus and the soft keyboard is forced open as soon as the screen
        // appears, so the user can type without tapping first.
        searchEt.setFocusable(true);		
		searchEt.setFocusableInTouchMode(true);		
		searchEt.requestFocus(); 
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(searchEt, InputMethodManager.SHOW_FORCED);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
		        InputMethodManager.HIDE_IMPLICIT_ONLY);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
               SearchActivity.this.finish();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                    long arg3) {
            	// The bean goes into the intent as an extra, which compiles only because
            	// CollegeBean and MajorBean are Serializable or Parcelable.
            	if(type==0){
            		Intent intent = new Intent(SearchActivity.this,
            				CollegeDetailActivity.class);
            		intent.putExtra("college", colleges.get(arg2));
            		startActivity(intent);
            	}else{
            		Intent intent = new Intent(SearchActivity.this,
            				MajorDetailActivity.class);
            		intent.putExtra("major", majors.get(arg2));
            		startActivity(intent);
            	}
            }
        });
    }

    /**
     * The previous task is cancelled before the field is reassigned, so at most one query is meant
     * to deliver results; the type parameter is not read here, and the task reads the field
     * instead.
     */
    private void requestRunnable(final int type, final String res) {
        if(mMyAsyncTask!=null){
            mMyAsyncTask.cancel(true);
        }
    	// An AsyncTask instance can run only once, so every query needs a new object.
    	mMyAsyncTask=new MyAsyncTask();
    	mMyAsyncTask.execute(res);
    }

    class MyAsyncTask extends AsyncTask<String, Integer, Object> {
        @Override
        protected Object doInBackground(String... params) {
        	// params[0] is the search text. The result is a list of CollegeBean or MajorBean
        	// depending on type, and onPostExecute casts it back using that same type.
        	return type == 0 ? mDButil.getAllCollegeWithName(params[0])
                    : mDButil.getMarjorwithName(params[0]);
        }
       
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // This runs on the main thread only for tasks that were not cancelled, and it swaps
            // the progress view back for the list.
            progressRl.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        	if(type==0){
        		colleges.clear();
	    		colleges.addAll((List<CollegeBean>) result);
        		// A new adapter is bound on every result, so row views are rebuilt from the
        		// refilled list.
        		mCollegeListAdapter = new CollegeListAdapter(SearchActivity.this, colleges);
	    	    lv.setAdapter(mCollegeListAdapter);
        	}else{
        		majors.clear();
        		majors.addAll((List<MajorBean>) result);
        		mMajorListAdapter=new MajorListAdapter(SearchActivity.this, majors);
        		lv.setAdapter(mMajorListAdapter);
        	}
        }
        
        @Override
        protected void onCancelled() {
            super.onCancelled();
        	// A cancelled task empties the current results. Unless a newer task has started, it
        	// also hides both the list and the progress view.
        	if(type==0){
        		colleges.clear();
        		if (mCollegeListAdapter != null) {
        			mCollegeListAdapter.notifyDataSetChanged();
        		}
        	}else{
        		majors.clear();
        		if (mMajorListAdapter != null) {
        			mMajorListAdapter.notifyDataSetChanged();
        		}
        	}
        	// execute runs the new task's onPreExecute at once, but the old task's onCancelled is
        	// posted to the main thread later. By then the field already names the newer task,
        	// whose progress view must stay visible; clearing the text cancels without replacing
        	// the field, so there this check passes.
        	if (mMyAsyncTask == this) {
        		progressRl.setVisibility(View.GONE);
        		lv.setVisibility(View.GONE);
        	}
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This runs on the main thread inside execute, before the background query starts.
            progressRl.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }
    
    }
}
