/*
 * Immutable holder of three strings, each assigned once in the constructor without null checks.
 */
package app.web;

public final class StringTriple {

    public final String first;

    public final String second;

    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

}
