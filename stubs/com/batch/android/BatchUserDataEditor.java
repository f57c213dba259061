// Stand-in for the Batch push SDK (com.batch.android, not served here): only the members the app calls; no push service behind it.
package com.batch.android;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BatchUserDataEditor {
    private final Map<String, Object> attributes = new HashMap<>();
    private final Map<String, Set<String>> tags = new HashMap<>();
    private String identifier, language, region;

    public BatchUserDataEditor setIdentifier(String identifier) { this.identifier = identifier; return this; }
    public BatchUserDataEditor setLanguage(String language) { this.language = language; return this; }
    public BatchUserDataEditor setRegion(String region) { this.region = region; return this; }
    public BatchUserDataEditor setAttribute(String key, String value) { attributes.put(key, value); return this; }
    public BatchUserDataEditor setAttribute(String key, long value) { attributes.put(key, value); return this; }
    public BatchUserDataEditor setAttribute(String key, boolean value) { attributes.put(key, value); return this; }
    public BatchUserDataEditor setAttribute(String key, Date value) { attributes.put(key, value); return this; }
    public BatchUserDataEditor clearAttributes() { attributes.clear(); return this; }
    public BatchUserDataEditor addTag(String collection, String tag) {
        tags.computeIfAbsent(collection, c -> new HashSet<>()).add(tag); return this;
    }
    public BatchUserDataEditor clearTagCollection(String collection) { tags.remove(collection); return this; }
    public BatchUserDataEditor clearTags() { tags.clear(); return this; }
    /**
     * save discards the edits in this stub, which are held only in this object's maps; the Batch
     * SDK sends them.
     */
    public void save() {}
}
