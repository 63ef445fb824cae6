/*
 * Wraps a websocket client that passes each text message to one listener. It also reports closing
 * by sending that listener the literal text "close", so callers must treat that string as a close
 * event, not as data. Errors and fragments are only logged. With no listener set, messages and the
 * close notice are dropped.
 */
package com.nornerel.utils;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

public class SocketClient extends WebSocketClient {

	private static final String TAG = "SocketClient";
	
	private int mId = 0;
	private ConnectUtils.OnConnectionListener mListener;
	
	public SocketClient(URI serverURI) {
		super(serverURI);
	}

	public SocketClient( URI serverUri , Draft draft  ) {
		super( serverUri, draft );
	}
	
	@Override
	public void onOpen(ServerHandshake handshakedata) {
		LogUtils.e(TAG, "opened connection");
		// if you plan to refuse connection based on ip or httpfields overload: onWebsocketHandshakeReceivedAsClient
	}

	@Override
	public void onMessage(String message) {
		LogUtils.e(TAG, "received: " + message);
		// A null listener, as set by ConnectUtils.closeConnect, silently drops the message.
		if (mListener != null) {
			mListener.onMessage(message);
		}
	}
	
	@Override
	public void onFragment( Framedata fragment ) {
		LogUtils.e(TAG, "received fragment: " + new String( fragment.getPayloadData().array() ));
	}

	@Override
	public void onClose(int code, String reason, boolean remote) {
		LogUtils.e(TAG,
				"Connection closed by " + (remote ? "remote peer" : "us"));
		// A server message whose text is "close" would look the same to the listener.
		if (mListener != null) {
			mListener.onMessage("close");
		}
	}

	@Override
	public void onError(Exception ex) {
		// if the error is fatal then onClose will be called
		// additionally
		ex.printStackTrace();
		LogUtils.e(TAG, "onError: " + ex.toString());
	}
	
	public void setId(int id) {
		mId = id;
	}
	
	public void setOnConnectionListener(ConnectUtils.OnConnectionListener listener) {
		mListener = listener;
	}
}
