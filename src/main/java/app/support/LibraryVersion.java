/*
 * Immutable value that pairs a library name with a version string. Both are required to be
 * non-null, and equality, hashing and the text form are derived from these two fields alone.
 */
package app.support;


public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * libraryName is checked first, so a null name is reported even when version is also null.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            if (!(libraryName.equals(libraryVersion.libraryName) && version.equals(libraryVersion.version))) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The name hash is mixed with 1000003 before the XOR with the version hash, so equal
        // objects always hash alike and swapped name/version pairs usually do not.
        return ((libraryName.hashCode() ^ 1000003) * 1000003) ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version=").append(version).append("}").toString();
    }
}
