/*
 * Abstracts Uri-addressed storage: resolving a Uri to a File or document, opening output streams,
 * renaming, deleting, checking existence and reporting the root directory.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public interface DocumentStorage {
    File toFile(Uri uri) throws StorageException, FileAccessException;
    vd3 getDocumentFile(Uri uri);
    OutputStream openOutputStream(Uri destFileUri) throws IOException;
    void rename(Uri imageUri, Uri outputUri) throws IOException;
    void delete(Uri uri) throws IOException;
    boolean exists(Uri outputFileUri) throws StorageException, FileAccessException;
    String getRootDirectory();
}
