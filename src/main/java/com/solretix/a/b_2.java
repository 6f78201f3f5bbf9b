package com.solretix.a;

import java.util.ArrayList;
import java.util.List;

import links.StreamLink;

/** The app's outlined helpers for resolved links and injector checks. */
public final class b_2 {

    /** Adds a link with that url and label to the list, under every name the pickers read them by. */
    public static void C(String url, String label, List<StreamLink> links) {
        StreamLink link = new StreamLink();
        link.url = link.link = url;
        link.label = link.quality = link.name = link.title = label;
        links.add(link);
    }

    public static ArrayList<StreamLink> E(ArrayList<StreamLink> links) {
        return links;
    }

    public static <T> T p(T reference, String message, Object arg) {
        if (reference == null) {
            throw new NullPointerException(String.format(message, arg));
        }
        return reference;
    }
}
