/*
 * Immutable value holding one flag, which Gson reads from the JSON key
 * has_access_to_developer_tools, with value-based equality, hashing and text form.
 */
package cz.ixderen.argame.data;

import com.google.gson.annotations.SerializedName;

public final class UserConfiguration {
  @SerializedName(value = "has_access_to_developer_tools")
  private final boolean hasAccessToDeveloperTools;

  public UserConfiguration(boolean hasAccessToDeveloperTools) {
    this.hasAccessToDeveloperTools = hasAccessToDeveloperTools;
  }

  public boolean getHasAccessToDeveloperTools() {
    return hasAccessToDeveloperTools;
  }

  @Override
  public String toString() {
    return "UserConfiguration(" +
        "hasAccessToDeveloperTools=" + hasAccessToDeveloperTools +
        ')';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false.
    if (!(o instanceof UserConfiguration)) {
      return false;
    } else {
      UserConfiguration other = (UserConfiguration) o;
      return this.hasAccessToDeveloperTools == other.hasAccessToDeveloperTools;
    }
  }

  @Override
  public int hashCode() {
    // The hash depends only on the flag, which keeps it consistent with equals.
    int result = Boolean.hashCode(hasAccessToDeveloperTools);
    return result;
  }
}
