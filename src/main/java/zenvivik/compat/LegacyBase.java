/*
 * Extends BaseComponent without adding or overriding any members.
 */
package zenvivik.compat;

public class LegacyBase extends BaseComponent {
}
