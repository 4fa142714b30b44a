package ispring.islearn.core_dagger2

/**
 * Thrown when a feature component is asked for before its init has run.
 */
class NeedInitializeDaggerComponentException : RuntimeException("The Dagger component is used before it is initialized")
