package com.nornerel.wallet.base;

/**
 * Base of the wallet's list fragments that load their data when shown. The hooks (layout,
 * views, data, listeners) and getSafeActivity are BaseFragment2018's.
 */
public abstract class BaseShowLoadFragment extends BaseFragment2018 {
}
