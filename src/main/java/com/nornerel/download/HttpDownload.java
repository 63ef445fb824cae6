/*
 * Runs one HTTP POST per request element on a new background thread and reports the outcome on the
 * thread that built this downloader. downloadTask stamps the element with an id and starts a
 * ThreadTask. That thread asks the element for its action, URL and parameters, calls download, and
 * reads the first character of the returned string as a status tag. On tag 0 the element parses
 * the body on the worker before a Message is posted. Every outcome goes through mHandler to the
 * listener as action, code and description, and clear stops further callbacks.
 */
package com.nornerel.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.List;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * 文件下载主类
 * 
 *
 */
public class HttpDownload {
	private final String TAG = HttpDownload.class.getSimpleName();
	
	/** 访问成功 */
	public static final int TASK_OK = 0;
	/** 本地参数不足 */
	public static final int TASK_NULL = 1;
	/** 请求异常，返回错误码，错误码由字符串表示 */
	public static final int TASK_HTTP = 2;
	/** 请求异常 */
	public static final int TASK_EXCEPTION = 3;
	/** 未知 */
	public static final int TASK_UNKNOWN = 4;
	
	/** 访问返回 */
	private OnDownloadFinishedListener mListener;
	
	/** 与UI线程进行通信 */
	private Handler mHandler;
	
	/** 访问超时时间 单位毫秒*/
	private final int TIMEOUT = 10000;
	
	/** 
	 * 类型:
	 * 0:post方式，使用https(需要CustomSSLSocketFactory支持)
	 * 1:post方式，使用http
	 * 其他:使用post方式，以第一个参数的值为请求内容，请求类型指定为json格式
	 * */
	private int mType = 0;


	
	public HttpDownload(OnDownloadFinishedListener aListener) {
		// Handler() with no Looper argument binds to the Looper of the constructing thread, so
		// this object must be built on a thread that has one, and the listener runs on that
		// thread. Each known code is passed on unchanged together with the action and description
		// packed by createMessage. An unknown what value is ignored, and a null listener (after
		// clear) drops the message.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == TASK_NULL) {
					if (mListener != null) { 
						mListener.onDownloadFinished(getAction(msg), TASK_NULL, getDesc(msg));
					}
				}
				
				else if (msg.what == TASK_OK) {
					if (mListener != null) { 
						mListener.onDownloadFinished(getAction(msg), TASK_OK, getDesc(msg));
					}
				}
				
				else if (msg.what == TASK_HTTP) {
					if (mListener != null) { 
						mListener.onDownloadFinished(getAction(msg), TASK_HTTP, getDesc(msg));
					}
				}
				
				else if (msg.what == TASK_EXCEPTION) {
					if (mListener != null) { 
						mListener.onDownloadFinished(getAction(msg), TASK_EXCEPTION, getDesc(msg));
					}
				}
				
				else if (msg.what == TASK_UNKNOWN) {
					if (mListener != null) { 
						
						mListener.onDownloadFinished(getAction(msg), TASK_UNKNOWN, getDesc(msg));
					}
				}
			}
		};
		
		mListener = aListener;
		mType = 0;
	}
	
	public HttpDownload(OnDownloadFinishedListener aListener, int type) {
		// Same dispatch as the one-argument constructor; only mType differs, and it decides how
		// download builds the client and the request body.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == TASK_NULL) {
					if (mListener != null) { 
						mListener.onDownloadFinished(getAction(msg), TASK_NULL, getDesc(msg));
					}
				}
				
				else if (msg.what == TASK_OK) {
					if (mListener != null) { 
						mListener.onDownloadFinished(getAction(msg), TASK_OK, getDesc(msg));
					}
				}
				
				else if (msg.what == TASK_HTTP) {
					if (mListener != null) { 
						mListener.onDownloadFinished(getAction(msg), TASK_HTTP, getDesc(msg));
					}
				}
				
				else if (msg.what == TASK_EXCEPTION) {
					if (mListener != null) { 
						mListener.onDownloadFinished(getAction(msg), TASK_EXCEPTION, getDesc(msg));
					}
				}
				
				else if (msg.what == TASK_UNKNOWN) {
					if (mListener != null) { 
						
						mListener.onDownloadFinished(getAction(msg), TASK_UNKNOWN, getDesc(msg));
					}
				}
			}
		};
		
		mListener = aListener;
		mType = type;
	}
	

	
	/** 下载任务 */
	public void downloadTask(BaseElement aElement) {
		// The id is generated here on the caller's thread, before the worker reads getAction, so
		// the action string already contains it.
		aElement.generateId();
		Thread aThread = new ThreadTask(aElement);
		aThread.start();
	}
	
	/** 清理操作 */
	public void clear() {
		mListener = null;
		
		if (mHandler != null) {
			// Removes queued messages. A worker still running keeps its own reference to the
			// handler and may post later, but handleMessage then finds mListener null and does
			// nothing.
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}

	
	/** 子线程下载任务工作者 */
	private class ThreadTask extends Thread {
		private BaseElement mElement;
		
		public ThreadTask(BaseElement aElement) {
			mElement = aElement;
		}
		
		public void run() {
			// Read once into a local so that clear() nulling the field while this thread runs
			// cannot cause a null dereference.
			final Handler mHandler = HttpDownload.this.mHandler;
			if (mElement == null) {
				if (mHandler != null) {
					mHandler.sendMessage(createMessage(TASK_NULL, null, "1"));
				}
				
				return;
			}
			
			String action = mElement.getAction();
			// Java evaluates arguments left to right, so getUrl runs before generateParams;
			// elements depend on this because generateParams logs mUrl.
			String result = download(mElement.getUrl(), mElement.generateParams());
			
			// download always returns at least one character, and it encodes the outcome: 0 means
			// a body follows, 1 missing input, 2 an HTTP status follows, 3 an exception.
			char tag = result.charAt(0);

			if(tag == '0') {	
				// Parsing happens on this worker thread before TASK_OK is posted, so the element's
				// result is complete when the listener runs. A JSON failure inside the element is
				// caught there, and TASK_OK is still reported.
				mElement.parseResponse(result.substring(1));
				if (mHandler != null) {
					mHandler.sendMessage(createMessage(TASK_OK, action, "0"));
				}
			} else if(tag == '1') {
				if (mHandler != null) {
					mHandler.sendMessage(createMessage(TASK_NULL, action, "1"));
				}
			} else if(tag == '2') {
				if (mHandler != null) {
					// For a result of "2404" the listener receives TASK_HTTP with desc "404".
					mHandler.sendMessage(createMessage(TASK_HTTP, action, result.substring(1)));
				}
			} else if(tag == '3') {
				if (mHandler != null) {
					mHandler.sendMessage(createMessage(TASK_EXCEPTION, action, "3"));
				}
			} else {
				if (mHandler != null) {
					mHandler.sendMessage(createMessage(TASK_UNKNOWN, action, "4"));
				}
			}
		}
	}
	
	/** 真正的下载方法 */
	private String download(String url, List<NameValuePair> params) {
		// Results are tag strings read by ThreadTask.run: "1" here, "0" plus the body on status
		// 200, "2" plus the status code otherwise, and "3" on an encoding, protocol or I/O
		// exception.
		if (url == null || params == null) {
			return "1";
		}
		
		// HttpClient
		HttpClient aClient = null;
		
		if (mType == 0) {
			aClient = getHttpsClient();
		} else {
			aClient = new DefaultHttpClient();
		} 
		
		// 设定HttpPost
		HttpPost aPost = new HttpPost(url);

		// 开始连接网络
		try {
			// Types 0 and 1 send all parameters as a UTF-8 form body. Any other type sends only
			// the value of the first parameter as a JSON body, so those callers must put the whole
			// JSON text in params.get(0).
			if (mType == 0 || mType == 1) {
				UrlEncodedFormEntity aEntity = new UrlEncodedFormEntity(params, "UTF-8");
				aPost.setEntity(aEntity);
			} else {
				String str = params.get(0).getValue();
				StringEntity aEntity = new StringEntity(str, "utf-8");  
				aEntity.setContentEncoding("UTF-8"); 
				aEntity.setContentType("application/json"); 

				aPost.setEntity(aEntity);
			}
			
			// Sets connect and read timeouts on whichever client was built, including the plain
			// DefaultHttpClient, which gets no timeouts anywhere else.
			HttpParams httpParams = aClient.getParams(); 
            httpParams.setParameter("http.connection.timeout", TIMEOUT); 
            httpParams.setParameter("http.socket.timeout", TIMEOUT); 
			
			// 执行连接, 取得返回值
			HttpResponse aResponse = aClient.execute(aPost);
			
			if(aResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 成功,取回返回信息
				return "0" + EntityUtils.toString(aResponse.getEntity());
			} else {
				return "2" + aResponse.getStatusLine().getStatusCode();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "3";
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return "3";
		} catch (IOException e) {
			e.printStackTrace();
			return "3";
		} finally {
			// A new client is built for every call, so its connection manager is shut down after
			// each request, whether it returned normally or through a catch.
			aClient.getConnectionManager().shutdown();
		}
	}
	
	/** 根据下载返回结果创建Message */
	private Message createMessage(int result, String action, String desc) {
		// The Bundle carries action and description across to the handler thread; action is null
		// when the element itself was null.
		Message aMsg = new Message();
		aMsg.what = result;
		
		Bundle aBundle = new Bundle();
		aBundle.putString("action", action);
		aBundle.putString("desc", desc);
		
		aMsg.setData(aBundle);
		return aMsg;
	}
	
	/** 通过Msg获取Action */
	private String getAction(Message aMsg) {
		return aMsg.getData().getString("action");
	}
	
	/** 通过Msg获取描述 */
	private String getDesc(Message aMsg) {
		return aMsg.getData().getString("desc");
	}
	
	/** 获取HttpClient, 支持https */
	private HttpClient getHttpsClient() {
		HttpClient aClient = null;
		
		try {
			// Create a new KeyStore
			String keyStoreType = KeyStore.getDefaultType();
			KeyStore trustStore = KeyStore.getInstance(keyStoreType);
			// Loading from null input gives an empty key store. It is only handed to the parent
			// constructor, while the sockets actually come from sslContext.
			trustStore.load(null, null);

			// Create a new SSLSocketFactory that uses our KeyStore
			SSLSocketFactory sf = new CustomSSLSocketFactory(trustStore);
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			// Create a new HttpParams and initialise
			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
			HttpConnectionParams.setSoTimeout(params, TIMEOUT);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");

			// Register http scheme
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			// Plain http goes on port 80 and https on 443 through the custom factory.
			// ThreadSafeClientConnManager lets this client be used from more than one thread.
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			// Register our new scheme
			schemeRegistry.register(new Scheme("https", sf, 443));

			// Create a new connection manager using our SchemeRegistry
			ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);

			// Create a new HttpClient with our ClientConnectionManager
			aClient = new DefaultHttpClient(cm, params);

			return aClient;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only when building the custom client threw. The caller then gets a default
		// client without this scheme setup, although download still sets its timeouts on it.
		aClient = new DefaultHttpClient();

		return aClient;
	}

	/** SSL操作类 */
	private class CustomSSLSocketFactory extends SSLSocketFactory {	  
		/**
		 * The field initializer runs before the constructor body, and getInstance's
		 * NoSuchAlgorithmException is covered by the constructor's throws clause.
		 */
		SSLContext sslContext = SSLContext.getInstance("TLS"); 
		public CustomSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,  UnrecoverableKeyException {
			super(truststore);
			// 使用系统默认的证书校验
			sslContext.init(null, null, null); 
		} 
		@Override
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException,UnknownHostException { 
			// Both overrides create sockets from sslContext, so layered and fresh sockets alike
			// use the context initialized in the constructor.
			return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose); 
		} 
		@Override
		public Socket createSocket() throws IOException { 
			return sslContext.getSocketFactory().createSocket(); 
		} 
	}
	
	/** 返回监听器 */
	public interface OnDownloadFinishedListener {
		/**
		 * ret is one of the TASK_ constants. desc is "0", "1", "3" or "4" for those codes, and the
		 * HTTP status code for TASK_HTTP.
		 */
		public void onDownloadFinished(String action, int ret, String desc);
	}

}
