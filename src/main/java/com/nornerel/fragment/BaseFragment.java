/*
 * Defers a fragment's view setup until it is both created and reported visible through
 * setUserVisibleHint. initView runs at most once per view lifetime and showView runs each time a
 * created page becomes visible. resetView runs when a page that was set up is hidden.
 * onDestroyView clears the flags and cancels the OkGo requests tagged with the fragment.
 */
package com.nornerel.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;

public abstract class BaseFragment extends Fragment {
	private boolean isCreate = false;
    private boolean isVisible = false;    // 是否可见状态，在setUserVisibleHint()中设置 
    /**
     * True once initView has run for the current view; onDestroyView clears it so a rebuilt view
     * is set up again.
     */
    private boolean isInit = false;
    
    /**
     * Status codes handed to setViewByStatus; the base implementation ignores them and subclasses
     * decide what each one shows.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_FAILED = 3; 
    public static final int STATUS_CHECKING = 4;
    public static final int STATUS_PASS = 5;	// 审核已通过
	public static final int STATUS_OTHER = 6;
	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
         super.onActivityCreated(savedInstanceState);
         isCreate = true;
         
         if (!isVisible || !isCreate) {  
             return;  
         } else {
         	if (!isInit) {
         		initView();
         		
         		isInit = true;
 			}
             
             showView();
         }  
    }
    
    @Override
    public void onDestroyView() {
    	super.onDestroyView();
    	
    	isCreate = false;
    	isInit = false;
    	
    	OkGo.getInstance().cancelTag(this);		// 该Fragment取消所有网络请求
    }
    
    @Override  
    public void setUserVisibleHint(boolean isVisibleToUser) {
    	super.setUserVisibleHint(isVisibleToUser);
       
        isVisible = isVisibleToUser;  
        
        if (isVisible && isCreate) {  
        	if (!isInit) {
        		initView();
        		
        		isInit = true;
			}
            
            showView();
        }
        
        // Only a page that was set up is reset, so the views found in initView exist when
        // resetView runs.
        if (!isVisible && isInit) {
        	resetView();
		}
    }
    
    /**
     * True only while visible with views set up; subclasses use it to choose between updating
     * views now and storing a status for showView.
     */
    public boolean isShow() {
    	return isVisible && isInit;
    }
    
    abstract public void initView();	// 该方法执行时View还未显示
	abstract public void showView(); 	// 显示view时执行该方法
	public void setViewByStatus(int status) {}
	abstract public void resetView();
}
