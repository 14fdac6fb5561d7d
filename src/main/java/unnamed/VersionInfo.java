/*
 * Version record ordered by major number, then minor; name and label play no part in ordering.
 */
package unnamed;

public final class VersionInfo implements Comparable {
   public final int major;
   public final int minor;
   public final String name;
   public final String label;

   @Override
   public final int compareTo(Object other) {
      VersionInfo version = (VersionInfo)other;
      // The sign comes from subtraction: 2.5 against 2.3 compares minors and gives 2, while 1.9
      // against 2.0 gives -1.
      return this.major == version.major ? this.minor - version.minor : this.major - version.major;
   }

   public VersionInfo(int major, int minor, String name, String label) {
      this.major = major;
      this.minor = minor;
       this.name = name;
       this.label = label;
   }
}
