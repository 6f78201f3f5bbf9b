package app.checksum;

/** Computes a download's MD5; its errors end the calculation in info (app.web.TaggedCallback kind 3). */
public final class Md5Calculator {
    public final ChecksumInfo info = new ChecksumInfo();
}
