// Stand-in for AdMob's RewardItem: the reward a watched video earns; the app reads nothing of it.
package com.google.android.gms.ads.reward;

public final class RewardItem {
}
