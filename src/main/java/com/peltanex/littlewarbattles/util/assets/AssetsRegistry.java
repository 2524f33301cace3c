/*
 * Reads an index.json from a folder through the AssetManager, parses it into a tree of Resource
 * nodes, and hands each matching file to a consumer as a resolved FileHandle. loadText loads the
 * index and blocks on manager.update until it is ready. loadIndex then parses it and hydrates each
 * top-level node, giving every node a parent link and a slash-joined path. scan walks that tree
 * and filters files by path prefix.
 */
package com.peltanex.littlewarbattles.util.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonValue.JsonIterator;

import java.util.ArrayList;
import java.util.List;

public class AssetsRegistry {

    private AssetManager manager;

    public AssetsRegistry(AssetManager manager) {
        this.manager = manager;
    }

    /**
     * Paths are set top-down: a node with no parent takes its bare name, and each child gets its
     * parent's path plus "/" plus its own name before recursing. Example: "data" containing
     * "units" containing "a.json" yields "data/units/a.json".
     */
    protected void hydrate(Resource resource) {
        if (resource.getParent() == null) {
            resource.setPath(resource.getName());
        }

        if (resource.isDirectory()) {
            for (Resource element : (List<Resource>) resource.getElements()) {
                element.setParent(resource);
                element.setPath(resource.getPath() + "/" + element.getName());
                hydrate(element);
            }
        }
    }

    /**
     * Top-level entries from the index have no parent, so their paths are just their names.
     */
    protected List loadIndex(String folder) {
        String content = loadText(folder + "/index.json").getString();
        List resources = parse(content);
        for (Object obj : resources) {
            hydrate((Resource) obj);
        }
        return resources;
    }

    /**
     * The file is loaded only if the manager doesn't already hold it, so repeat calls return the
     * same cached Text.
     */
    protected Text loadText(String file) {
        if (!manager.containsAsset(file)) {
            manager.load(file, Text.class, new TextLoader.TextParameter());
            // block until the asset manager has finished loading
            while (!manager.update());
        }
        return manager.get(file, Text.class);
    }

    /**
     * Each object supplies "name" and "type". Only a directory reads its "elements" array, parsing
     * each entry recursively, so nesting depth follows the JSON.
     */
    protected Resource parse(JsonValue json) {
        Resource resource = new Resource();
        resource.setName(json.getString("name"));
        resource.setType(json.getString("type"));


        if (resource.isDirectory()) {
            resource.setElements(new ArrayList<Resource>());

            JsonIterator iterator = json.get("elements").iterator();
            JsonValue value;
            Resource element;

            while (iterator.hasNext()) {
                value = iterator.next();
                element = parse(value);
                resource.getElements().add(element);
            }
        }

        return resource;
    }

    /**
     * Each child of the root JSON value becomes one top-level Resource, kept in document order.
     */
    protected List parse(String json) {
        JsonReader jsonReader = new JsonReader();
        JsonValue jsonValue = jsonReader.parse(json);
        JsonIterator iterator = jsonValue.iterator();
        List resources = new ArrayList<Resource>();

        JsonValue value;
        Resource resource;

        while (iterator.hasNext()) {
            value = iterator.next();
            resource = parse(value);
            resources.add(resource);
        }
        return resources;
    }

    public void scan(String folder, Consumer<FileHandle> consumer) {
        scan(folder, "", consumer);
    }

    /**
     * The prefix is appended to the folder, so scan("data", "units", c) passes only files whose
     * hydrated path starts with "data/units". This is a plain string match, so "data/units2/x"
     * matches too, and an empty prefix requires "data/".
     */
    public void scan(String folder, String prefix, Consumer<FileHandle> consumer) {
        prefix = folder + "/" + prefix;
        List resources = loadIndex(folder);
        for (Object resource : resources) {
            visit((Resource) resource, prefix, consumer);
        }
    }

    /**
     * Only file nodes are tested against the prefix. Directories just recurse, and nodes of any
     * other type are skipped.
     */
    protected void visit(Resource resource, String path, Consumer<FileHandle> consumer) {
        if (resource.isFile()) {
            if (resource.getPath().startsWith(path)) {
                consumer.accept(manager.getFileHandleResolver().resolve(resource.getPath()));
            }
        } else if (resource.isDirectory()) {
            for (Resource element : (List<Resource>) resource.getElements()) {
                visit(element, path, consumer);
            }
        }
    }
}
