// Stand-in for the channel SDK's exit callback: the interface that its exit dialog answers.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
