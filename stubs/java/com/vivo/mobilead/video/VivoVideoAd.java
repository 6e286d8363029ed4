// Stand-in for the ad SDK's VivoVideoAd, which can't be had here; used only as a field type.
package com.vivo.mobilead.video;

public class VivoVideoAd {
}
