// Stand-in for the support library's file provider: content:// uris for files under the paths that
// its manifest meta-data names (cache-path, files-path).
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;

public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        ProviderInfo info = context.getPackageManager()
                .resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("No provider for " + authority);
        }
        try (XmlResourceParser paths = info.loadXmlMetaData(context.getPackageManager(),
                "android.support.FILE_PROVIDER_PATHS")) {
            String path = file.getCanonicalPath();
            for (int t = paths.next(); t != XmlPullParser.END_DOCUMENT; t = paths.next()) {
                if (t != XmlPullParser.START_TAG) {
                    continue;
                }
                // Only cache-path and files-path are handled here. The library also maps external,
                // root and other path tags, which this loop skips.
                File base = "cache-path".equals(paths.getName()) ? context.getCacheDir()
                        : "files-path".equals(paths.getName()) ? context.getFilesDir() : null;
                if (base == null) {
                    continue;
                }
                String sub = paths.getAttributeValue(null, "path");
                String root = new File(base, sub == null ? "" : sub).getCanonicalPath();
                // The first matching root wins here, while the library picks the most specific,
                // longest root.
                if (path.startsWith(root + File.separator)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .appendPath(paths.getAttributeValue(null, "name"))
                            .appendEncodedPath(Uri.encode(path.substring(root.length() + 1), "/"))
                            .build();
                }
            }
        } catch (IOException | org.xmlpull.v1.XmlPullParserException | NullPointerException e) {
            throw new IllegalArgumentException("No paths for " + authority, e);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
