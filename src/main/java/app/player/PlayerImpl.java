package app.player;

import constants.Constants;

import drawing.HostTarget;

import util.Container;

/**
 * Built through the HostTarget constructor, so target holds the wrapped host itself.
 */
public final class PlayerImpl extends BasePlayerWrapper {
    public final Container frameBuffer = new Container(Constants.DEFAULT);
    public final Container sizeBuffer = new Container(4);
    public int playbackState;
    public boolean isReady;
    public boolean isLoading;
    public int errorCount;

    public PlayerImpl(HostTarget wrapped) {
        super(wrapped);
    }
}
