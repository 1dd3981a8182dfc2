package com.dramebex.lcp.messenger.view;

public interface TileCallback {

    public void clicked();
    public void longClicked();

}
