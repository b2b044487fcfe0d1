/*
 * Immutable set of eight developer toggles for AR and map behavior, with value equality over all
 * eight fields. The no-arg and int constructors both lead into the full constructor, giving
 * defaults in which only showNotifications is true. hashCode folds the flags in declaration order
 * with multiplier 31, and equals compares them in that same order, so the two stay consistent.
 */
package cz.ixderen.argame.data.model;

public final class DeveloperConfig {
    /**
     * Stateless companion singleton; it holds no data.
     */
    public static final Companion Companion = new Companion(0);
    public final boolean drawArWalls;
    public final boolean ignoreDistanceOnMap;
    public final boolean ignoreSequence;
    public final boolean ignoreCompletedQuests;
    public final boolean showNotifications;
    public final boolean showLocationOnMap;
    public final boolean showArDebugLayout;
    public final boolean ignoreDistanceInsideArRoom;

    /**
     * Delegates to the int constructor, which does not use the argument's value.
     */
    public DeveloperConfig() {
        this(0);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; each step multiplies the
        // running result by 31 before adding the next flag, so swapping two differing flags
        // changes the hash.
        int result = Boolean.hashCode(this.drawArWalls);
        result = result * 31 + Boolean.hashCode(this.ignoreDistanceOnMap);
        result = result * 31 + Boolean.hashCode(this.ignoreSequence);
        result = result * 31 + Boolean.hashCode(this.ignoreCompletedQuests);
        result = result * 31 + Boolean.hashCode(this.showNotifications);
        result = result * 31 + Boolean.hashCode(this.showLocationOnMap);
        result = result * 31 + Boolean.hashCode(this.showArDebugLayout);
        result = result * 31 + Boolean.hashCode(this.ignoreDistanceInsideArRoom);
        return result;
    }

    @Override
    public String toString() {
        return "DeveloperConfig(drawArWalls=" + this.drawArWalls + ", ignoreDistanceOnMap=" + this.ignoreDistanceOnMap + ", ignoreSequence=" + this.ignoreSequence + ", ignoreCompletedQuests=" + this.ignoreCompletedQuests + ", showNotifications=" + this.showNotifications + ", showLocationOnMap=" + this.showLocationOnMap + ", showArDebugLayout=" + this.showArDebugLayout + ", ignoreDistanceInsideArRoom=" + this.ignoreDistanceInsideArRoom + ')';
    }

    /**
     * Ignores its argument and supplies the defaults: every flag false except showNotifications.
     */
    public DeveloperConfig(int i) {
        this(false, false, false, false, true, false, false, false);
    }

    /**
     * Parameter order matches the field order used by hashCode, equals and toString.
     */
    public DeveloperConfig(boolean drawArWalls, boolean ignoreDistanceOnMap, boolean ignoreSequence, boolean ignoreCompletedQuests, boolean showNotifications, boolean showLocationOnMap, boolean showArDebugLayout, boolean ignoreDistanceInsideArRoom) {
        this.drawArWalls = drawArWalls;
        this.ignoreDistanceOnMap = ignoreDistanceOnMap;
        this.ignoreSequence = ignoreSequence;
        this.ignoreCompletedQuests = ignoreCompletedQuests;
        this.showNotifications = showNotifications;
        this.showLocationOnMap = showLocationOnMap;
        this.showArDebugLayout = showArDebugLayout;
        this.ignoreDistanceInsideArRoom = ignoreDistanceInsideArRoom;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise null, a non-DeveloperConfig, or the first
        // differing flag falls through to false.
        if(this != other) {
            if(other instanceof DeveloperConfig) {
                DeveloperConfig config = (DeveloperConfig)other;
                if(this.drawArWalls == config.drawArWalls) {
                    if(this.ignoreDistanceOnMap == config.ignoreDistanceOnMap) {
                        if(this.ignoreSequence == config.ignoreSequence) {
                            if(this.ignoreCompletedQuests == config.ignoreCompletedQuests) {
                                if(this.showNotifications == config.showNotifications) {
                                    if(this.showLocationOnMap == config.showLocationOnMap) {
                                        if(this.showArDebugLayout == config.showArDebugLayout) {
                                            // Reached only when the first seven flags match, so
                                            // the last flag decides.
                                            return this.ignoreDistanceInsideArRoom == config.ignoreDistanceInsideArRoom;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }

        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }
}
