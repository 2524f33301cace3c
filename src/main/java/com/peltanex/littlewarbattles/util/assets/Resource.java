/*
 * One node of a parsed asset index, either a directory or a file. Hydration fills in its parent
 * and slash-joined path, and a directory keeps its children in elements.
 */
package com.peltanex.littlewarbattles.util.assets;

import java.util.List;

public class Resource {

    public static final String TYPE_DIRECTORY = "directory";
    public static final String TYPE_FILE = "file";
    private String name;
    private String type;
    private String path;
    private List elements;
    private Resource parent;

    public List getElements() {
        return elements;
    }

    public String getName() {
        return name;
    }

    public Resource getParent() {
        return parent;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    /**
     * equals is called on type, so type must be set first. A type matching neither constant makes
     * both checks false.
     */
    public boolean isDirectory() {
        return getType().equals(Resource.TYPE_DIRECTORY);
    }

    public boolean isFile() {
        return getType().equals(Resource.TYPE_FILE);
    }

    public void setElements(List elements) {
        this.elements = elements;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(Resource parent) {
        this.parent = parent;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }
}
