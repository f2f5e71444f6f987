// Stand-in for the TTAdSdk ad service (see README): not the real SDK.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy { NOConfirm }
