package app.gwo.shotclean.data.repository;

import android.content.Context;

import androidx.navigation.internal.NavContext;

import io.sentry.CombinedScopeView;
import io.sentry.OptionsContainer;
import io.sentry.RequestDetails;
import io.sentry.SentryClient;
import io.sentry.SentryEnvelope;
import io.sentry.hints.SessionStartHint;

public final class AppContainer {
  /**
   * Each instance moves the schema up one version. The third argument selects the branch in
   * migrate(): 0 for 2 -> 3 through 4 for 6 -> 7.
   */
  public static final AppContainer$Companion$MIGRATION_2_3$1 MIGRATION_2_3 = new AppContainer$Companion$MIGRATION_2_3$1(2, 3, 0);

  public static final AppContainer$Companion$MIGRATION_2_3$1 MIGRATION_3_4 = new AppContainer$Companion$MIGRATION_2_3$1(3, 4, 1);

  public static final AppContainer$Companion$MIGRATION_2_3$1 MIGRATION_4_5 = new AppContainer$Companion$MIGRATION_2_3$1(4, 5, 2);

  public static final AppContainer$Companion$MIGRATION_2_3$1 MIGRATION_5_6 = new AppContainer$Companion$MIGRATION_2_3$1(5, 6, 3);

  /**
   * A new step needs both a new id and a matching case. Otherwise it falls into the default branch
   * and reruns the 6 -> 7 SQL.
   */
  public static final AppContainer$Companion$MIGRATION_2_3$1 MIGRATION_6_7 = new AppContainer$Companion$MIGRATION_2_3$1(6, 7, 4);

  /**
   * Every service field starts null; nothing in this class assigns them.
   */
  public Context appContext;

  public CombinedScopeView archiveRepository;

  public SessionStartHint detectionRepository;

  public OptionsContainer executionLogRepository;

  public SentryEnvelope mediaDeleteRequestCoordinator;

  public NavContext notifier;

  public SentryClient screenshotMonitor;

  public MediaStoreRepository screenshotRepository;

  public RequestDetails settingsRepository;
}
