/*
 * Lists the states a download passes through, from unconnected to finished, failed or canceled.
 */
package com.fenvaza.KidMath2;

/**
 * Download status.
 */
enum DownloadStatus {
  NotConnected,
  Connecting,
  Connected,
  Downloading,
  Complete,
  Error,
  Canceled,
  SettingsChanged
}
