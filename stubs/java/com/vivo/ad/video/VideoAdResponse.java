// Stand-in for the ad SDK's VideoAdResponse, which can't be had here; used only as a field type.
package com.vivo.ad.video;

public class VideoAdResponse {
}
