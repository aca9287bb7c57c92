// Plain stand-in for com.taobao.sophix.SophixManager (Sophix hot-patch service, not rebuilt here): there
// are never any patches to load.
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
