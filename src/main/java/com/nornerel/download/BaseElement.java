package com.nornerel.download;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.NameValuePair;

/**
 * 下载元素基类
 *
 * One request for HttpDownload: the url, the form params, the parser of the answer and an action
 * name. HttpDownload calls generateId() before each task, and Elements append getId() to their
 * action, so every task's action is unique and its listener can tell the answers apart.
 */
public abstract class BaseElement {

	/** Shared by all elements, so two tasks never get the same id. */
	private static final AtomicInteger sNextId = new AtomicInteger();

	private String mId = "";

	/** 生成新的任务编号 */
	public void generateId() {
		mId = String.valueOf(sNextId.incrementAndGet());
	}

	/** 当前任务编号，generateId之前为空串 */
	public String getId() {
		return mId;
	}

	/** 请求地址 */
	public abstract String getUrl();

	/** 请求参数 */
	public abstract List<NameValuePair> generateParams();

	/** 解析返回内容(HTTP 200的正文) */
	public abstract void parseResponse(String response);

	/** 任务名称，返回给OnDownloadFinishedListener */
	public abstract String getAction();
}
