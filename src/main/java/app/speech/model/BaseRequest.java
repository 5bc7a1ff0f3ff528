/*
 * Shared request fields: a version that defaults to empty, plus start and end indexes.
 */
package app.speech.model;

public class BaseRequest {
    public String version = "";

    public int startIndex;

    public int endIndex;
}
