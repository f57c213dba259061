/*
 * Keeps one cached database per language for a server-synced translation store, and fills those
 * databases from a streamed server response. Construction runs initialize, which loads the
 * settings store, merges the known language codes from the settings and the database provider, and
 * drops languages the provider marks as discarded. Lookups go through openDatabase, which opens a
 * language file only when its code is in the languages set. A lookup that throws
 * TranslationNotFoundException clears the cache, reinitializes and retries, with a limit on
 * retries. parseServerResponse adds languages, writes newer entry groups inside transactions, then
 * tells the provider which languages to keep or discard and removes the stale files.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sydalio.android.util.ReaderToken;
import com.sydalio.android.util.ResponseReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the language set, the per-language database cache and the app flags that the SydalioConfig
 * getters read; the settings store and database provider supply the persisted side.
 */
class ALDatabase implements SydalioConfig {

    /**
     * Fixed at construction; initialize reads it to decide whether the language databases are
     * removed for placeholder conversion.
     */
    public final boolean placeholderConversionEnabled;
    /**
     * Reset to -1 by initialize and only raised by parseServerResponse when a response carries a
     * higher "__v", so it stays at the highest version seen.
     */
    public int serverVersion;
    /**
     * Language codes whose databases may be opened; openDatabaseAt returns null for any code
     * missing from this set.
     */
    public final HashSet<String> languages;
    /**
     * Null unless the constructor was told to use an override branch; when set, its id and
     * database id take precedence over the settings.
     */
    public BranchInfo overrideBranch;
    public boolean collectMissingEnabled;
    public boolean draftModeEnabled;
    /**
     * Replaced as a whole under its own lock each time a response contains a "branches" array.
     */
    public final List<BranchInfo> branches = new ArrayList<BranchInfo>();
    public String baseLanguage;

    /**
     * Guards initialize against running twice; clearCacheAndRetry resets it to force a full
     * reload.
     */
    public boolean initialized = false;

    /**
     * Cache of opened databases keyed by language code; every read and write of the map
     * synchronizes on the map itself.
     */
    public final HashMap<String, LanguageDatabase> databases = new HashMap<String, LanguageDatabase>();

    public SettingsStore settings;
    /**
     * Counts cache clears done by clearCacheAndRetry, which stops clearing once this exceeds 2.
     */
    public int retryCount = 0;

    public DatabaseProvider databaseProvider;

    public final Context context;
    public final ALDeviceUtil deviceUtil;

    /**
     * Convenience constructor that leaves settings null, so initialize creates a SettingsStore
     * from the manifest-configured file name, and uses an SQL-backed provider.
     */
    public ALDatabase(Context context, ALDeviceUtil deviceUtil, boolean useOverrideBranch, BranchInfo overrideBranch, boolean conversionEnabled) throws SettingsException {
        this(context, deviceUtil, useOverrideBranch, overrideBranch, conversionEnabled, null, new SqlDatabaseProvider(context));
    }

    public ALDatabase(Context context, ALDeviceUtil deviceUtil, boolean useOverrideBranch, BranchInfo overrideBranch, boolean conversionEnabled, SettingsStore settings, DatabaseProvider databaseProvider) throws SettingsException {
        this.context = context;
        this.deviceUtil = deviceUtil;
        // The branch argument is ignored unless useOverrideBranch is true.
        this.overrideBranch = !useOverrideBranch ? null : overrideBranch;

        this.databaseProvider = new SqlDatabaseProvider(context);

        languages = new HashSet<>();

        placeholderConversionEnabled = conversionEnabled;
        this.settings = settings;
        this.databaseProvider = databaseProvider;

        // Settings are loaded with override handling only when no override branch is in use; this
        // call can throw SettingsException out of the constructor.
        initialize(!useOverrideBranch);
    }

    /**
     * Opens the language database under the current database path, which depends on the cache
     * directory and the active database name.
     */
    public LanguageDatabase openDatabase(String lang, boolean forWrite) {
        return openDatabaseAt(lang, forWrite, getDatabasePath());
    }

    /**
     * Returns the cached database for a language, or opens and caches it; returns null when the
     * language is unknown or its folder cannot be created. The forWrite flag is not consulted
     * here.
     */
    public LanguageDatabase openDatabaseAt(String lang, boolean forWrite, String languageDbPath) {
        LanguageDatabase db;
        // A first unlocked-by-file check under a short lock keeps the common cached case fast.
        synchronized (databases) {
            db = databases.get(lang);
        }
        if (db == null) {
            // The map is checked again under the lock so two threads opening the same language do
            // not both create and cache a database.
            synchronized (databases) {
                db = databases.get(lang);
                if (db == null && hasLanguage(lang)) {
                    // The pattern gives a file per language, for example path "/c/app1" and
                    // language "de" yield "/c/app1/de.sqlite".
                    String dbName = String.format(this.getDatabasePathPattern(languageDbPath), lang);
                    File dbFile = new File(dbName);

                    // A language the settings still list but whose file is gone is dropped from
                    // the settings before the file is opened fresh.
                    if (!dbFile.exists() && settings.hasLanguage(lang)) {
                        settings.removeLanguage(lang);
                    }

                    File dbFolder = new File(languageDbPath);
                    if (!dbFolder.exists()) {
                        if (!dbFolder.mkdirs()) {
                            return null;
                        }
                    }

                    // Branching mode from the settings is passed to the opener along with the file
                    // name.
                    db = new LanguageDatabaseOpener().open(dbName, isBranchingEnabled());

                    databases.put(lang, db);
                }
            }
        }
        return db;
    }

    /**
     * Reads one entry value; returns null when the language has no database or the lookup fails
     * after the retry limit.
     */
    @Override
    public String findTranslatedString(String entryId, String languageCode) {
        String translation = null;

        LanguageDatabase db = openDatabase(languageCode, false);
        if (db != null) {
            synchronized (db) {
                try {
                    // A TranslationNotFoundException here is treated as a damaged cache rather
                    // than a simple miss.
                    translation = db.getValue(entryId);
                } catch (TranslationNotFoundException e) {
                    try {
                        // After a cache clear the call recurses, opening a fresh database;
                        // recursion ends once clearCacheAndRetry returns false after three clears.
                        if (clearCacheAndRetry()) {
                            return findTranslatedString(entryId, languageCode);
                        }
                    } catch (SettingsException ex) {
                        Logger2.error(ex.getMessage(), ex);
                    }
                }
            }
        }
        return translation;
    }

    /**
     * Same lookup-and-retry scheme as findTranslatedString, but returns the full Translation
     * object for an entry.
     */
    @Override
    public Translation findTranslation(final String entryId, final String languageCode) {
        Translation translation = null;
        LanguageDatabase db = openDatabase(languageCode, false);
        if (db != null) {
            synchronized (db) {
                try {
                    translation = db.getTranslation(entryId);
                } catch (TranslationNotFoundException e) {
                    try {
                        if (clearCacheAndRetry()) {
                            return (findTranslation(entryId, languageCode));
                        }
                    } catch (SettingsException ex) {
                        Logger2.error(ex.getMessage(), ex);
                    }
                }
            }
        }

        return translation;
    }

    /**
     * Returns the stored version of an entry group, or -1 when the language is not open or no
     * version could be read; parseServerResponse compares against this value.
     */
    @Override
    public int getGroupVersion(final String groupId, final String languageCode) {
        int translation = -1;
        LanguageDatabase db = openDatabase(languageCode, false);
        if (db != null) {
            synchronized (db) {
                try {
                    translation = db.getGroupVersion(groupId);
                } catch (TranslationNotFoundException e) {
                    try {
                        if (clearCacheAndRetry()) {
                            return (getGroupVersion(groupId, languageCode));
                        }
                    } catch (SettingsException ex) {
                        Logger2.error(ex.getMessage(), ex);
                    }
                }
            }
        }

        return translation;
    }

    /**
     * Returns every entry of one language as a map, or null on an unknown language or repeated
     * failure, using the same clear-and-retry path.
     */
    @Override
    public HashMap<String, String> getTranslations(String languageCode) {
        HashMap<String, String> translations = null;
        LanguageDatabase db = openDatabase(languageCode, false);
        if (db != null) {
            synchronized (db) {
                try {
                    translations = db.getTranslations();
                } catch (TranslationNotFoundException e) {
                    try {
                        if (clearCacheAndRetry()) {
                            return getTranslations(languageCode);
                        }
                    } catch (SettingsException ex) {
                        Logger2.error(ex.getMessage(), ex);
                    }
                }
            }
        }
        return translations;
    }

    /**
     * Check a language is available in the database.
     *
     * @param lang language code to check
     * @return boolean if a translation in this language exists
     */
    @Override
    public boolean hasLanguage(final String lang) {
        // Only the in-memory set is consulted; the files on disk are not checked.
        return languages.contains(lang);
    }

    /**
     * Returns the languages known to the database.
     *
     * @return the set of language codes.
     */
    public Set<String> getLanguages() {
        // The live set is returned, so callers see later additions and pruning.
        return languages;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Deletes a language's database file and evicts it from the cache; returns false only when a
     * database was opened but its delete failed.
     */
    public final boolean removeDatabase(String language) {
        boolean success = true;
        // Opening first means a known language with no cached database is opened just so it can be
        // deleted; an unknown language yields null and counts as success.
        LanguageDatabase db = openDatabase(language, false);
        if (db != null && !db.delete()) {
            success = false;
        }

        if (db != null) {
            // The database is closed and evicted even when delete failed, so the next open starts
            // from the file system again.
            db.close();
            synchronized (databases) {
                databases.remove(language);
            }
        }

        return success;
    }

    @Override
    public boolean isCollectMissingEnabled() {
        return collectMissingEnabled;
    }

    @Override
    public boolean isDraftModeEnabled() {
        return draftModeEnabled;
    }

    /**
     * Parses a response from the Server and update the Database.
     *
     * @param reader response from the Server
     * @return true if the response was parsed, else false
     */
    @Override
    public boolean parseServerResponse(ResponseReader reader) throws IOException {
        // The converter is created once per response and reused for every entry value and data
        // string.
        PlaceholderConverter placeholderConverter = new PlaceholderConverter();
        Logger2.verbose("parsing Server response...");
        // Collects the languages present in this response, used at the end to decide which known
        // languages are kept or discarded.
        HashSet<String> supportedLanguages = new HashSet<>();
        // A null reader counts as an empty response and returns before the finally block, which
        // would otherwise close a null reader.
        if (reader == null) {
            Logger2.verbose("Empty Response");
            return false;
        }

        String appId = null;

        boolean hasVersion = false;
        boolean versionChanged = false;
        boolean baseLanguageRead = false;

        long parsedEntries = 0;

        // Any IOException not caught by an inner handler, including the order checks below, ends
        // in the outer catch and makes the method return false; the finally block closes the
        // reader on every path.
        try {
            reader.expect(ReaderToken.BEGIN_OBJECT);
            String name;

            while (reader.hasNext()) {
                name = reader.nextName();
                if (name.equals("_id")) {
                    try {
                        appId = reader.nextString();
                    } catch (IOException e) {
                        return false;
                    }
                    continue;
                } else if (name.equals("__v")) {
                    try {
                        int realVersion = reader.nextInt();
                        // The version only moves forward; an equal or lower "__v" leaves
                        // versionChanged false, so the app fields that follow are skipped.
                        if (serverVersion < realVersion) {
                            serverVersion = realVersion;
                            versionChanged = true;
                        }
                    } catch (IOException e) {
                        Logger2.error("Error 113 - Missing Version Info.", e);
                        return false;
                    }
                    hasVersion = true;
                    continue;
                } else if (name.equals("baseLanguage")) {
                    // "__v" must appear before any app field in the object; otherwise the whole
                    // parse fails.
                    if (!hasVersion) {
                        throw new IOException("Trying to parse app data/fields without reading version!");
                    }

                    // When the version did not rise, control falls through to skipValue at the end
                    // of the loop, so the old value is kept and the token is consumed.
                    if (versionChanged) {
                        try {
                            this.baseLanguage = reader.nextString();
                        } catch (IOException e) {
                            Logger2.error("Error 114 - Missing Baselanguage.", e);
                            return false;
                        }
                        baseLanguageRead = true;
                        continue;
                    }
                } else if (name.equals("masterLanguage")) {
                    if (!hasVersion) {
                        throw new IOException("Trying to parse app data/fields without reading version!");
                    }

                    // only used when no baseLanguage was read
                    if (versionChanged && !baseLanguageRead) {
                        try {
                            this.baseLanguage = reader.nextString();
                        } catch (IOException e) {
                            Logger2.error("Error 115 - Missing Baselanguage.", e);
                            return false;
                        }
                        baseLanguageRead = true;
                        continue;
                    }
                } else if (name.equals("collectMissingEnabled")) {
                    if (!hasVersion) {
                        throw new IOException("Trying to parse app data/fields without reading version!");
                    }

                    if (versionChanged) {
                        try {
                            this.collectMissingEnabled = reader.nextBoolean();
                        } catch (IOException e) {
                            Logger2.error("Error 116 - Missing collectMissingEnabled.", e);
                            return false;
                        }
                        continue;
                    }
                } else if (name.equals("draftModeEnabled")) {
                    if (!hasVersion) {
                        throw new IOException("Trying to parse app data/fields without reading version!");
                    }

                    if (versionChanged) {
                        try {
                            this.draftModeEnabled = reader.nextBoolean();
                        } catch (IOException e) {
                            Logger2.error("Error 117 - Missing draftModeEnabled.", e);
                            return false;
                        }
                        continue;
                    }
                } else if (name.equals("branches")) {
                    // Branches are parsed whether or not the version changed.
                    if (!hasVersion) {
                        throw new IOException("Trying to parse app data/fields without reading version!");
                    }

                    try {
                        synchronized (branches) {
                            // The old list is cleared first, so an empty array leaves no branches.
                            branches.clear();

                            reader.expect(ReaderToken.BEGIN_ARRAY);
                            while (reader.hasNext()) {
                                reader.expect(ReaderToken.BEGIN_OBJECT);
                                String branchName = null, databaseId = null, branchId = null;
                                while (reader.hasNext()) {
                                    String field = reader.nextName();
                                    if (field.equals("_id")) {
                                        branchId = reader.nextString();
                                    } else if (field.equals("name")) {
                                        branchName = reader.nextString();
                                    } else if (field.equals("mobileApp")) {
                                        databaseId = reader.nextString();
                                    } else {
                                        reader.skipValue();
                                    }
                                }

                                // A branch lacking an id or a name is dropped; a missing
                                // "mobileApp" value is kept as a null database id.
                                if (branchName != null && branchId != null) {
                                    branches.add(new BranchInfo(branchId, branchName, databaseId));
                                    Logger2.verbose("Available branch: %s, %s, %s", branchName, databaseId, branchId);
                                }
                                reader.expect(ReaderToken.END_OBJECT);
                            }
                        }
                        reader.expect(ReaderToken.END_ARRAY);
                    } catch (IOException e) {
                        Logger2.error("Error 117 - Missing branches.", e);
                        return false;
                    }
                    continue;
                } else if (name.equals("data")) {
                    if (!hasVersion) {
                        throw new IOException("Trying to parse app data/fields without reading version!");
                    }
                    Logger2.verbose("Parsing entry data...");

                    try {
                        reader.expect(ReaderToken.BEGIN_OBJECT);

                        while (reader.hasNext()) {
                            String language = reader.nextName();

                            Logger2.verbose("Parsing language: '%s'", language);
                            supportedLanguages.add(language);
                            // The language is added to the known set before any database is
                            // opened, because openDatabaseAt opens only languages already in this
                            // set.
                            this.languages.add(language);

                            reader.expect(ReaderToken.BEGIN_OBJECT);
                            LanguageDatabase db = null;

                            while (reader.hasNext()) {
                                // The database is opened lazily, so a language whose object has no
                                // groups gets no database file here.
                                if (db == null) {
                                    db = openDatabase(language, true);
                                }
                                String key = reader.nextName();

                                Logger2.verbose("Parsing group: '%s'", key);

                                try {
                                    reader.expect(ReaderToken.BEGIN_OBJECT);

                                    // -1 lets any group version of 0 or more be stored when
                                    // versions are ignored or none is cached.
                                    int previousVersion = -1;
                                    int groupVersion = -1;
                                    boolean hasGroupVersion = false;

                                    while (reader.hasNext()) {
                                        name = reader.nextName();

                                        if (name.equals("version")) {
                                            groupVersion = reader.nextInt();
                                            // When group versions are ignored the cached version
                                            // is not read and every group counts as newer.
                                            if (!ALInternal.getInstance().ignoresGroupVersions()) {
                                                previousVersion = getGroupVersion(key, language);
                                            }
                                            hasGroupVersion = true;
                                            continue;
                                        }

                                        if (name.equals("entries")) {
                                            // A group's "version" must come before its "entries";
                                            // the reverse order fails the parse.
                                            if (!hasGroupVersion) {
                                                throw new IOException("Trying to parse entries without reading groupVersion!");
                                            }

                                            // entries are only stored when the group is newer than the cached one
                                            if (previousVersion < groupVersion) {
                                                try {
                                                    synchronized (db) {
                                                        // The group version and all its entries are written
                                                        // in one transaction, and the finally block ends it
                                                        // even when a parse error returns early.
                                                        db.beginTransaction();
                                                        try {
                                                        db.setGroupVersion(key, groupVersion);
                                                        reader.expect(ReaderToken.BEGIN_OBJECT);
                                                        while (reader.hasNext()) {
                                                            String entryId = reader.nextName();
                                                            try {
                                                                String value = null;
                                                                String data = null;
                                                                String preprocessedValue = null;
                                                                String preprocessedData = null;

                                                                reader.expect(ReaderToken.BEGIN_OBJECT);
                                                                while (reader.hasNext()) {
                                                                    String field = reader.nextName();
                                                                    if (field.equals("v")) {
                                                                        value = reader.nextString();
                                                                        // Placeholder conversion follows the global setting
                                                                        // at parse time, not the
                                                                        // placeholderConversionEnabled field; when off, the
                                                                        // preprocessed values stay null.
                                                                        if (ALInternal.getInstance().getConvertPlaceholdersEnabled()) {
                                                                            preprocessedValue = placeholderConverter.convert(value);
                                                                        }
                                                                    } else if (field.equals("d")) {
                                                                        data = reader.nextString();
                                                                        if (ALInternal.getInstance().getConvertPlaceholdersEnabled()) {
                                                                            preprocessedData = placeholderConverter.convert(data);
                                                                        }

                                                                    } else {
                                                                        reader.skipValue();
                                                                    }
                                                                }

                                                                reader.expect(ReaderToken.END_OBJECT);
                                                                // Missing "v" or "d" fields are stored as null.
                                                                db.putEntry(entryId, value, data, preprocessedValue, preprocessedData);
                                                                ++parsedEntries;
                                                            } catch (IOException e) {
                                                                Logger2.error("Error 118 - Error parsing entry content. Error: %s", e, e);
                                                                return false;
                                                            }
                                                        }

                                                        reader.expect(ReaderToken.END_OBJECT);
                                                        } finally {
                                                        db.endTransaction();
                                                        }
                                                    }
                                                } catch (IOException e) {
                                                    Logger2.error("Error 119 - Error parsing entries. Error: %s", e, e);
                                                    return false;
                                                } catch (Exception e) {
                                                    Logger2.error("Error 119a - Error parsing entries. Error: %s", e, e);
                                                    return false;
                                                }
                                                Logger2.verbose("Entries parsed so far: %s", parsedEntries);
                                                continue;
                                            }
                                        }

                                        // Consumes fields not handled above, including "entries"
                                        // of a group that is not newer.
                                        reader.skipValue();
                                    }

                                    reader.expect(ReaderToken.END_OBJECT);
                                } catch (IOException e) {
                                    Logger2.error("Error 120 - Error parsing groups. Error: %s", e, e);
                                    return false;
                                }
                            }

                            reader.expect(ReaderToken.END_OBJECT);
                        }

                        reader.expect(ReaderToken.END_OBJECT);
                    } catch (IOException e) {
                        Logger2.error("Error 121 - Error parsing languages. Error: %s", e, e);
                        return false;
                    }
                    continue;
                }

                reader.skipValue();
            }

            reader.expect(ReaderToken.END_OBJECT);

            // Opens or creates the base language database once a new base language was read; the
            // language comes from the settings, not from the field just parsed.
            if (baseLanguageRead) {
                openDatabase(getBaseLanguage(), true);
            }
        } catch (IOException e) {
            Logger2.error("Error 122 - Error parsing response. Error: %s", e, e);
            return false;
        } finally {
            Logger2.verbose("Entries parsed in total: %s", parsedEntries);
            reader.close();
        }

        // These checks run only when Java assertions are enabled for the class.
        assert appId != null;
        assert appId.equals(getDatabaseName());

        // Every known language is marked kept if this response contained it, and discarded
        // otherwise, so a language missing from the response is removed below.
        for (String language : this.languages) {
            if (supportedLanguages.contains(language)) {
                databaseProvider.keepLanguage(getDatabaseName(), language);
            } else {
                databaseProvider.discardLanguage(getDatabaseName(), language);
            }
        }

        this.languages.addAll(supportedLanguages);
        databaseProvider.addLanguages(getDatabaseName(), supportedLanguages);
        // File deletion must follow the provider updates above, since both it and pruneLanguages
        // ask the provider which languages are discarded.
        deleteStaleFiles();
        pruneLanguages();

        return true;
    }

    /**
     * Returns the version of the corresponding server.
     *
     * @return the last server version read, -1 if none
     */
    @Override
    public int getServerVersion() {
        return serverVersion;
    }


    /**
     * Returns the app id stored in the settings.
     *
     * @return AppID
     */
    @Override
    public String getAppId() {
        return settings.getAppId();
    }

    /**
     * Returns whether branching is enabled in the settings.
     *
     * @return true if branching is enabled
     */
    @Override
    public boolean isBranchingEnabled() {
        return settings.isBranchingEnabled();
    }

    @Override
    public List<BranchInfo> getBranches() {
        return branches;
    }

    @Override
    public String getBranchId() {
        if (overrideBranch != null)
            return overrideBranch.id;
        else
            return settings.getBranchId();
    }

    @Override
    public String getDefaultBranchId() {
        return settings.getBranchId();
    }

    @Override
    public String getDatabaseName() {
        if (overrideBranch != null)
            return overrideBranch.databaseId;
        else
            return settings.getDatabaseName();
    }

    /**
     * Delete database files of languages that are marked as discarded
     */
    public final void deleteStaleFiles() {
        // Scans the current database folder; a missing folder makes listFiles return null and
        // nothing is deleted.
        File cacheDir = new File(getDatabasePath());
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                String fileInCache = f.getName();
                // The language code is the part before the first dot, for example "de.sqlite"
                // becomes "de".
                String fileName = fileInCache.substring(0, fileInCache.indexOf('.'));
                if (databaseProvider.isLanguageDiscarded(getDatabaseName(), fileName)) {
                    f.delete();
                }
            }
        }
    }

    /**
     * Removes discarded languages from the known set in a second loop, because removing while
     * iterating a HashSet would throw ConcurrentModificationException.
     */
    public final void pruneLanguages() {
        // discard languages the provider marks as discarded
        HashSet<String> discard = new HashSet<>();
        for (String c : languages) {
            if (databaseProvider.isLanguageDiscarded(getDatabaseName(), c)) {
                discard.add(c);
            }
        }

        for (String c : discard) {
            languages.remove(c);
        }
    }

    public final String getDatabasePathPattern(String databasePath) {
        // Returns a String.format pattern with one %s slot for the language code.
        return databasePath + "/%s.sqlite";
    }

    public final String getDatabasePath() {
        // Combines the settings cache directory with the active database name, so an override
        // branch gets its own folder.
        File configFile = settings.getCacheDirectory();
        return configFile.getAbsolutePath() + "/" + getDatabaseName();
    }


    @Override
    public String getBaseLanguage() {
        return settings.getBaseLanguage();
    }

    /**
     * Clear all data and initialize again
     *
     * @return false once the retry limit is exceeded, else true
     */
    public final boolean clearCacheAndRetry() throws SettingsException {
        if (retryCount > 2) {
            return false;
        }

        Logger2.warn("There was an error with the cached database! Clearing cache and trying again...");

        synchronized (databases) {
            // Cached databases are only evicted from the map here, not closed.
            databases.clear();
        }
        languages.clear();
        settings.clearCache(settings.getCacheDirectory().getAbsolutePath(), true);

        initialized = false;
        // initialized must be reset first or initialize would return at once; the reload always
        // applies override handling.
        initialize(true);

        retryCount++;
        return true;
    }

    /**
     * Removes the database of every known language and returns true only if each removal
     * succeeded; the set itself is not changed.
     */
    public final boolean allLanguagesRemoved() {
        boolean dbRemoved = true;
        for (String language : languages) {
            if (!removeDatabase(language)) {
                dbRemoved = false;
            }
        }
        return dbRemoved;
    }

    /**
     * Initialize the database, loading the settings and preprocessing the data if necessary
     *
     * @throws SettingsException
     */
    public final synchronized void initialize(boolean considerOverride) throws SettingsException {
        if (initialized) return;

        // Marks that no server version has been read since this load.
        serverVersion = -1;

        String configName = null;
        try {
            // The settings file name can be set through the manifest meta-data key
            // SydalioSettingsFilename. Any failure here is only logged, and the default name is
            // used.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if (bundle != null) {
                configName = bundle.getString("SydalioSettingsFilename");
                if (configName != null)
                    Logger2.debug("Sydalio Setting found : %s value : %s", "SydalioSettingsFilename", configName);
            }
        } catch (Exception e) {
            Logger2.info("Error getting SettingsFile name. %s", e.getMessage());
        }

        // Falls back to the default settings file name when the manifest does not supply one.
        if (configName == null) {
            configName = "sydalio_settings";
        }

        // An injected settings store is kept; otherwise one is created with the resolved file
        // name.
        if (settings == null) {
            settings = new SettingsStore(context, deviceUtil, configName);
        }

        Set<String> languages = null;

        try {
            // On a settings load failure the cache directory is wiped before the exception
            // propagates to the caller.
            languages = settings.load(considerOverride);
        } catch (SettingsException e) {
            settings.clearCache(settings.getCacheDirectory().getAbsolutePath(), true);
            throw e;
        }

        collectMissingEnabled = settings.isCollectMissingEnabled();
        draftModeEnabled = settings.isDraftModeEnabled();

        // The known set is the union of the settings languages and the provider languages, minus
        // those the provider marks discarded.
        this.languages.addAll(settings.getLanguages());
        this.languages.addAll(databaseProvider.getLanguages(getDatabaseName()));

        pruneLanguages();


        // With conversion enabled and not yet marked done, every known language database is
        // removed, and the done mark is set only if all removals succeeded, so a failure repeats
        // the attempt on the next initialize.
        if (!databaseProvider.isPlaceholderConversionDone() && placeholderConversionEnabled) {
            if (allLanguagesRemoved()) {
                // success
                Logger2.info("Placeholder conversion runs successfully in all databases.");
                databaseProvider.markPlaceholderConversionDone();
            } else {
                Logger2.error("Error 202 - Placeholder conversion runs failed.");
            }
        } else if (placeholderConversionEnabled && languages != null) {
            for (String language : languages) {
                removeDatabase(language);
            }
        }

        // With conversion disabled the provider's conversion mark is reset.
        if (!placeholderConversionEnabled) {
            databaseProvider.resetPlaceholderConversion();
        }

        if (isBranchingEnabled()) {
            Logger2.debug("Branching is enabled.");

            if (overrideBranch == null)
                Logger2.debug(String.format("Current branch name is %s, id: %s", settings.getBranchName(), settings.getBranchId()));
            else
                Logger2.debug("Current override branch name is %s, id: %s", overrideBranch.name, overrideBranch.id);
        }

        // Any cached database that reports itself invalid triggers a single clear-and-reload,
        // which runs initialize again before this call finishes.
        if (!databases.isEmpty()) {
            for (LanguageDatabase db : databases.values()) {
                if (!db.isValid()) {
                    clearCacheAndRetry();
                    break;
                }
            }
        }

        // Set only after every step above succeeded; a thrown SettingsException leaves it false so
        // a later call runs the load again.
        initialized = true;
    }
}
