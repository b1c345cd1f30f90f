/*
 * Declares no members; all behaviour is inherited from RequestTimeouts.
 */
package app.data2;

public class RepositoryHelperBase extends RequestTimeouts {
}
