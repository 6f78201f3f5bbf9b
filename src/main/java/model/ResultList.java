package model;

import java.util.List;

import playback.PlaybackRequest;

/**
 * Holds the list given at construction in a public final field that callers read directly.
 */
public class ResultList {
    public final List items;

    public ResultList(List list) {
        this.items = list;
    }
    public PlaybackRequest createResult() {
        throw null;
    }
}
