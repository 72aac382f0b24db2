// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves; no network, no native code.
package com.gensee.entity;

public class RewardResult {
}
