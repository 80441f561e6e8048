package monitoring

/**
 * The app-wide health monitor that the application graph holds and hands out through
 * AppComponent.healthMonitor(). Nothing reads state from it yet.
 */
class HealthMonitor
