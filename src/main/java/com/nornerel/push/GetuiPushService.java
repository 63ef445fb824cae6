package com.nornerel.push;

import com.igexin.sdk.PushService;

/**
 * The push SDK's service, declared in the manifest and started by PushManager.initialize.
 */
public class GetuiPushService extends PushService {
}
