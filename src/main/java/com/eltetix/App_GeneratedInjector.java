package com.eltetix;

/**
 * Injection entry point through which the singleton component fills App's injected members.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
