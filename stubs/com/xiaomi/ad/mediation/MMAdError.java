// Stand-in for the Xiaomi ad SDK's load error; this stand-in always has an ad, so none is made.
package com.xiaomi.ad.mediation;

public class MMAdError {
}
