// Stand-in for the Xiaomi ad SDK's reward: its name and count.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public final String name;
    public final int count;

    public MMAdReward(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
