/*
 * Stand-in for JSR-179 (no location device here): the criteria locationImpl sets.
 */
package javax.microedition.location;

public class Criteria {
    private boolean addressInfoRequired;
    private boolean speedAndCourseRequired;

    public void setAddressInfoRequired(boolean required) {
        addressInfoRequired = required;
    }

    public void setSpeedAndCourseRequired(boolean required) {
        speedAndCourseRequired = required;
    }
}
