// Stand-in for the Xiaomi ad SDK's reward; the app reads nothing from it.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
