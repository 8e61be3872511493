/*
 * Fixed-value result type whose equals, hashCode and toString use literals in place of its fields.
 */
package app.gwo.shotclean.data.model;

// Every instance carries the same default values: not kept, no reason, no confidence, no text.
public final class SmartKeepResult {
  public final boolean shouldKeep = false;

  public final KeepReason reason = KeepReason.NONE;

  public final float confidenceHint = 0.0F;

  public final String detectedTextPreview = "";

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SmartKeepResult)) return false;
    // Comparing a literal with itself always gives 0, so any two SmartKeepResult instances are
    // equal.
    return Float.compare(0.0F, 0.0F) == 0;
  }

  @Override
  public int hashCode() {
    int result = 31 * Boolean.hashCode(false) + KeepReason.NONE.hashCode();
    // The hash is built from constants only, so every instance returns the same value.
    return (31 * result + Float.hashCode(0.0F)) * 31;
  }

  @Override
  public String toString() {
    return "SmartKeepResult(shouldKeep=false, reason=" + KeepReason.NONE
        + ", confidenceHint=0.0, detectedTextPreview=)";
  }
}
