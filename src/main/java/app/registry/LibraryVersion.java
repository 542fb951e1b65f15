/*
 * Immutable pair of a name and a version with value equality over both fields; VersionInfo renders
 * each pair as name/version.
 */
package app.registry;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (obj == this) {
            result = true;
        } else if (obj instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion)obj;
            if (this.libraryName.equals(other.libraryName) && this.version.equals(other.version))
                result = true;
            else
                result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes through the multiplier 1000003, so swapping name and version
        // generally changes the hash, while equal objects always hash equal.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        sb.append(this.version);
        sb.append("}");
        return sb.toString();
    }

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version throws at construction; the name is stored without a check.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }
}
