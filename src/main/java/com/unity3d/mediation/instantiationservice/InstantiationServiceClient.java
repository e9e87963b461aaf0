/*
 * Builds protobuf requests for an instantiation service's /initialize and /waterfall routes, posts
 * them synchronously and parses protobuf responses. Both request methods map the consent map for
 * each privacy law through toPermissionStatus and take their route from getBaseUrl. On failure
 * they report to the Tracker and then throw an IOException that carries the gathered error text.
 * requestConfiguration also sends device, platform, advertising-id and adapter-token data. Before
 * posting, it waits out a delay read from the shared RequestBackoff under a key; a 404 records a
 * failure under that key and any successful status clears it. Both calls block the calling thread
 * for the post, and requestConfiguration also blocks for the backoff sleep.
 */
package com.unity3d.mediation.instantiationservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.HostnameConfig;
import com.unity3d.mediation.HostnameProvider;
import com.unity3d.mediation.Logger;
import com.unity3d.mediation.SessionProvider;
import com.unity3d.mediation.deviceinfo.DetailedDeviceInfo;
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;
import com.unity3d.mediation.tracking.HttpTrackingClient;
import com.unity3d.mediation.tracking.Tracker;
import com.unity3d.mediation.tracking.TrackingClient;
import com.unity3d.mediation.utilities.Utilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import okhttp3.Response;

/**
 * The constructor stores every collaborator in a public final field. httpClient must be an
 * HttpTrackingClient and configProvider a HostnameConfig, because both are cast to those types
 * before use; any other implementation makes the cast throw ClassCastException.
 */
public class InstantiationServiceClient implements InstantiationApi {

  public final HostnameProvider configProvider;
  public final TrackingClient httpClient;
  public final SessionProvider sessionProvider;
  public final Tracker trackingReporting;
  public final Utilities utilities;
  public final DeviceInfoProvider deviceInfoProvider;
  /**
   * Failure table shared with other code, keyed by baseUrl + gameId + adUnitId. Its failures map
   * is only read inside a block synchronized on this object.
   */
  public final RequestBackoff requestBackoff;

  public InstantiationServiceClient(
    HostnameProvider configProvider,
    TrackingClient httpClient,
    SessionProvider sessionProvider,
    Tracker trackingReporting,
    Utilities utilities,
    DeviceInfoProvider deviceInfoProvider,
    RequestBackoff requestBackoff
  ) {
    this.configProvider = configProvider;
    this.httpClient = httpClient;
    this.sessionProvider = sessionProvider;
    this.trackingReporting = trackingReporting;
    this.utilities = utilities;
    this.deviceInfoProvider = deviceInfoProvider;
    this.requestBackoff = requestBackoff;
  }

  /**
   * Reads the INSTANTIATION entry from the HostnameConfig map and appends "/v1". A missing entry
   * yields just "/v1", so the routes built from it become relative paths such as "/v1/waterfall".
   */
  public final String getBaseUrl() {
      StringBuilder url = new StringBuilder();
      String hostname = ((HostnameConfig) this.configProvider).hostnames.get(HostnameProvider.Service.INSTANTIATION);
      url.append(hostname == null ? "" : hostname);
      url.append("/v1");
      return url.toString();
    }

  /**
   * Null, and any status other than granted or denied, both map to PERMISSION_STATUS_UNKNOWN. This
   * way a law absent from the caller's map is still sent with an explicit value.
   */
  public final Enums.PermissionStatus toPermissionStatus(@Nullable ConsentStatus status) {
    if (status == null) return Enums.PermissionStatus.PERMISSION_STATUS_UNKNOWN;

    switch (status) {
      case CONSENT_GRANTED:
        return Enums.PermissionStatus.PERMISSION_STATUS_GIVEN;
      case CONSENT_DENIED:
        return Enums.PermissionStatus.PERMISSION_STATUS_REFUSED;
      default:
        return Enums.PermissionStatus.PERMISSION_STATUS_UNKNOWN;
    }
  }

  /**
   * Assembles a ConfigurationRequest, sleeps for any backoff owed to this game and ad unit, posts
   * it, and returns the parsed response. Every failure path ends in the IOException thrown at the
   * bottom, after tracking.
   */
  @Override
  @NonNull
  public Sdk.ConfigurationResponse requestConfiguration(
            String gameId,
            String adUnitId,
            @Nullable String bundleId,
            ArrayList<BiddingTokenInfo> adapters,
            Map<PrivacyLaw, ConsentStatus> consentStatusMap,
            boolean deviceLat,
            @Nullable String pickleId
          )
          throws IOException {

    String baseUrl = getBaseUrl();
    String route = baseUrl + "/waterfall";
    String errMsg = "Request to " + route + " failed due to ";
    // Same key format as the one passed to recordFailure and reset below. Changing it here alone
    // would detach the delay lookup from the recorded failures.
    String backoffKey = baseUrl + gameId + adUnitId;
    Response response = null;

    try {
      Sdk.ConfigurationRequest.PlatformInformation platformInformation =
              Sdk.ConfigurationRequest.PlatformInformation.newBuilder().setAndroidInformation(
                      Sdk.ConfigurationRequest.PlatformInformation.AndroidInformation
                              .newBuilder()
                              .setUsesClearTextTraffic(deviceInfoProvider.isCleartextTrafficPermitted())
                              .build())
                      .build();
      Sdk.ConfigurationRequest.Builder configurationRequestBuilder =
              Sdk.ConfigurationRequest.newBuilder()
                      .setAppId(gameId)
                      .setAppVersion(deviceInfoProvider.getAppVersion())
                      .setPlatform(Enums.Platform.ANDROID)
                      .setSessionId(sessionProvider.sessionId)
                      .setSdkVersion("0.5.0");

      // consentStatusMap must be non-null. A law that is not a key returns null here and becomes
      // PERMISSION_STATUS_UNKNOWN.
      ConsentStatus ccpa = consentStatusMap.get(PrivacyLaw.CCPA);
      ConsentStatus gdpr = consentStatusMap.get(PrivacyLaw.GDPR);
      ConsentStatus piplAdPersonalization = consentStatusMap.get(PrivacyLaw.PIPLAdPersonalization);
      ConsentStatus piplDataTransport = consentStatusMap.get(PrivacyLaw.PIPLDataTransport);

      Sdk.ConfigurationRequest.PrivacyInformation.LawConsent lawConsent = Sdk.ConfigurationRequest.PrivacyInformation.LawConsent.newBuilder()
              .setCcpa(toPermissionStatus(ccpa))
              .setGdpr(toPermissionStatus(gdpr))
              .setPiplPersonalization(toPermissionStatus(piplAdPersonalization))
              .setPiplSharingOutsideChina(toPermissionStatus(piplDataTransport))
              .build();

      Sdk.ConfigurationRequest.PrivacyInformation.Builder privacyInfoBuilder = Sdk.ConfigurationRequest.PrivacyInformation.newBuilder().setLawConsent(lawConsent);

      String ifa = utilities.getAdvertisingId();
      // The advertising id is sent only when one is available and deviceLat is false; otherwise
      // the ifa field stays unset in the message.
      if (ifa != null && !deviceLat) privacyInfoBuilder.setIfa(ifa);

      Sdk.ConfigurationRequest.PrivacyInformation privacyInformation =
              privacyInfoBuilder
                      .build();
      configurationRequestBuilder.setPrivacyInformation(privacyInformation);


      // Add the Ad Unit ID
      configurationRequestBuilder = configurationRequestBuilder.setAdUnitId(adUnitId);

      // Device Information is not stubbed.
      DetailedDeviceInfo deviceInfo = deviceInfoProvider.getDetailedDeviceInfo();
      // Network type, device type and orientation are chosen by enum ordinal, so the result
      // depends on the declaration order of DetailedDeviceInfo's enums; reordering those constants
      // silently changes what is sent. For example, connectionType ordinal 1 sends WIFI and
      // ordinal 5 sends UNKNOWN. Only orientation is null-checked, so connectionType and
      // deviceType must be non-null.
      Sdk.ConfigurationRequest.DeviceInformation deviceInfoMessage =
              Sdk.ConfigurationRequest.DeviceInformation.newBuilder()
            .setMake(deviceInfo.make)
            .setModel(deviceInfo.model)
            .setApiLevel(String.valueOf(deviceInfo.sdkVersion))
            .setOsVersion(deviceInfo.osVersion)
            .setNetworkType(
                    deviceInfo.connectionType.ordinal() == 0
                            ? Enums.NetworkType.NETWORK_TYPE_CELLULAR
                            : deviceInfo.connectionType.ordinal() == 1
                              ? Enums.NetworkType.NETWORK_TYPE_WIFI
                              : Enums.NetworkType.NETWORK_TYPE_UNKNOWN
            )
            .setDisplayHeightPx(deviceInfo.screenHeight) // This is a Long cast from an Int
            .setDisplayWidthPx(deviceInfo.screenWidth) // This is a Long cast from an Int
            .setUserAgent(deviceInfo.userAgent)
            .setLanguage(deviceInfo.language)
            .setDeviceType(
                    deviceInfo.deviceType.ordinal() == 0
                            ? Enums.DeviceType.DEVICE_TYPE_PHONE
                            : deviceInfo.deviceType.ordinal() == 1
                              ? Enums.DeviceType.DEVICE_TYPE_TABLET
                              : deviceInfo.deviceType.ordinal() == 2
                                ? Enums.DeviceType.DEVICE_TYPE_TV
                                : Enums.DeviceType.DEVICE_TYPE_UNKNOWN
            )
            .setDeviceOrientation(
                    deviceInfo.orientation == null
                            ? Enums.DeviceOrientation.UNKNOWN_ORIENTATION
                            : deviceInfo.orientation.ordinal() == 0
                              ? Enums.DeviceOrientation.LANDSCAPE
                              : deviceInfo.orientation.ordinal() == 1
                                ? Enums.DeviceOrientation.PORTRAIT
                                : Enums.DeviceOrientation.UNKNOWN_ORIENTATION
            )
            .build();
    configurationRequestBuilder = configurationRequestBuilder.setDeviceInformation(deviceInfoMessage);


      configurationRequestBuilder = configurationRequestBuilder.setPlatformInformation(platformInformation);

      // An empty bundle id is treated like null and leaves the field unset.
      if (bundleId != null && !bundleId.isEmpty()){
        configurationRequestBuilder = configurationRequestBuilder.setBundleId(bundleId);
      }

      // Each BiddingTokenInfo becomes one AdapterConfiguration, in list order, with its extras map
      // copied in through putAllExtra. A null list sends no adapter configs.
      if(adapters != null){
        // Add all of the adapter configurations
        ArrayList<Sdk.ConfigurationRequest.AdapterConfiguration> adapterConfigurations = new ArrayList<Sdk.ConfigurationRequest.AdapterConfiguration>();
        for(BiddingTokenInfo adapter : adapters ){
          Sdk.ConfigurationRequest.AdapterConfiguration adapterConfiguration =
                  Sdk.ConfigurationRequest.AdapterConfiguration.newBuilder()
                          .setAdnetworkName(adapter.networkName)
                          .setAdNetworkSdkVersion(adapter.sdkVersion)
                          .setAdNetworkAdapterVersion(adapter.adapterVersion)
                          .setToken(adapter.token)
                          .putAllExtra(adapter.extras)
                          .build();
          adapterConfigurations.add(adapterConfiguration);
        }
        configurationRequestBuilder = configurationRequestBuilder.addAllAdapterConfigs(adapterConfigurations);
      }
      if (pickleId != null){
        configurationRequestBuilder = configurationRequestBuilder.setInstallationId(pickleId);
      }
      Sdk.ConfigurationRequest request = configurationRequestBuilder.build();


      // The delay grows with the stored attempt count and shrinks with the time since the stored timestamp
      long delayTime;
      // Delay in ms = max(0, min(2^attempts, 30) seconds − ms since the stored timestamp).
      // Example: 3 attempts with the last failure 3000 ms ago gives 8000 − 3000 = 5000 ms. With 5
      // attempts, 32 is capped to 30, giving 30000 ms minus the elapsed time. With no entry, or
      // once the window has passed, the delay is 0.
      synchronized (requestBackoff) {
        Pair<Integer, Long> attempt = requestBackoff.failures.get(backoffKey);
        if (attempt == null) {
          delayTime = 0L;
        } else {
          int attemptCount = attempt.getFirst();
          delayTime = Math.max(0L,
                  TimeUnit.SECONDS.toMillis(Math.min((long) Math.pow(2.0, attemptCount), 30L))
                          - (System.currentTimeMillis() - attempt.getSecond()));
        }
      }
      if (delayTime > 0) {
        Logger.info("Load for "+ adUnitId + " has been queued with a " + delayTime + " ms delay.");
      }

      // A zero delay returns at once. An interrupt during the sleep goes to the
      // InterruptedException handler, and nothing is posted.
      Thread.sleep(delayTime);

      byte[] requestPayload = request.toByteArray();
      response = ((HttpTrackingClient) this.httpClient).postSync(requestPayload, route, 10_000L);


      if (response == null) {
        throw new IOException("Configuration http response was null.");
      }
      // A non-2xx status with a body throws an IOException that includes the status code and the
      // server's body text. The IOException handler below catches it, and since response is
      // non-null, the real status code is tracked.
      if (!response.isSuccessful() && response.body() != null) {
        throw new IOException("Instantiation Service configuration request failed with http status code "
                + response.code() + " and server response: " + response.body().string());
      }
      // Runs before the body is parsed, so any successful status clears the backoff entry even if
      // parsing then fails.
      requestBackoff.reset(backoffKey);
      byte[] responseBytes = response.body().bytes();
      Sdk.ConfigurationResponse configurationResponseProto = Sdk.ConfigurationResponse.parseFrom(responseBytes);
      return configurationResponseProto;
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // InvalidProtocolBufferException is a subclass of IOException, so this handler must come
      // before the IOException one or Java rejects the code. It tracks an invalid response rather
      // than a request failure and leaves the backoff entry unchanged.
      errMsg += e;
      trackingReporting.trackInvalidResponse(gameId, adUnitId);
    } catch (IOException e) {
      errMsg += e;
      if (response != null) {
        trackingReporting.trackRequestFailure(gameId, adUnitId, route, response.code());
        // Only a 404 reaches requestBackoff.recordFailure. Other status codes and network failures leave the
        // backoff entry untouched.
        if (response.code() == 404){
          requestBackoff.recordFailure(backoffKey);
        }
      } else {
        // A null response here means no response object was obtained, because postSync threw or
        // returned null. The failure is tracked with status 0.
        trackingReporting.trackRequestFailure(gameId, adUnitId, route, 0);
      }
    } catch (InterruptedException e) {
      Logger.error("Instantiation Service thread was interrupted ", e);
      // Restores the interrupt flag cleared by the sleep so callers can still see it. The method
      // then falls through to the final throw, and errMsg gets no cause text on this path.
      Thread.currentThread().interrupt();
    } finally {
      if (response != null){
        // Runs on every path, including the successful return, which has already read the body
        // bytes before closing.
        response.close();
      }
    }

    // Reached only after one of the handlers above; a successful request returns inside the try
    // block.
    throw new IOException(errMsg);
  }

  /**
   * Same request, post, track and throw shape as requestConfiguration, but without backoff,
   * device, adapter or advertising-id data. Failures are tracked without a real ad unit.
   */
  @Override
  @NonNull
  public Sdk.InitializationResponse requestInitialization(String gameId, @Nullable String pickleId, Map<PrivacyLaw, ConsentStatus> consentStatusMap)
          throws IOException {

    String route = getBaseUrl() + "/initialize";
    String errorMsg = "Request to " + route + " failed due to ";
    Response response = null;

    try {
      Sdk.InitializationRequest.Builder initializationRequest = Sdk.InitializationRequest.newBuilder()
              .setAppId(gameId)
              .setPlatform(Enums.Platform.ANDROID)
              .setSessionId(sessionProvider.sessionId)
              .setSdkVersion("0.5.0");

      ConsentStatus ccpa = consentStatusMap.get(PrivacyLaw.CCPA);
      ConsentStatus gdpr = consentStatusMap.get(PrivacyLaw.GDPR);
      ConsentStatus piplAdPersonalization = consentStatusMap.get(PrivacyLaw.PIPLAdPersonalization);
      ConsentStatus piplDataTransport = consentStatusMap.get(PrivacyLaw.PIPLDataTransport);

      Sdk.InitializationRequest.PrivacyInformation.LawConsent lawConsent = Sdk.InitializationRequest.PrivacyInformation.LawConsent.newBuilder()
              .setCcpa(toPermissionStatus(ccpa))
              .setGdpr(toPermissionStatus(gdpr))
              .setPiplPersonalization(toPermissionStatus(piplAdPersonalization))
              .setPiplSharingOutsideChina(toPermissionStatus(piplDataTransport))
              .build();
      Sdk.InitializationRequest.PrivacyInformation privacyInfo = Sdk.InitializationRequest.PrivacyInformation.newBuilder()
              .setLawConsent(lawConsent)
              .build();
      initializationRequest.setPrivacyInformation(privacyInfo);
      // The installation id is sent only when pickleId is non-null; an empty string is still sent.
      if (pickleId != null) {
        initializationRequest.setInstallationId(pickleId);
      }
      response = ((HttpTrackingClient) this.httpClient).postSync(initializationRequest.build().toByteArray(), route, 10_000L);


      if (response == null) {
        throw new IOException("Configuration http response was null.");
      }
      // By De Morgan this is the same test as !isSuccessful() && body() != null in
      // requestConfiguration. A failing status with a body throws here with the server's text.
      if (!(response.isSuccessful() || response.body() == null)) {
        throw new IOException("Instantiation Service initialization request failed with http status code "
                + response.code() + " and server response: " + response.body().string());
      }

      byte[] responseBytes = response.body().bytes();
      // A body that does not parse as an InitializationResponse throws
      // InvalidProtocolBufferException, which is tracked as an invalid response.
      Sdk.InitializationResponse initializationResponseProto = Sdk.InitializationResponse.parseFrom(responseBytes);

      return initializationResponseProto;


    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      errorMsg += e;
      trackingReporting.trackInvalidResponse(gameId, "00000000-0000-0000-0000-000000000000");
    } catch (IOException e) {
      errorMsg += e;
      // As in requestConfiguration, status 0 marks a failure with no response object. No status
      // code changes any backoff state on this route.
      if (response != null) {
        trackingReporting.trackRequestFailure(gameId, "00000000-0000-0000-0000-000000000000", route, response.code());
      } else {
        trackingReporting.trackRequestFailure(gameId, "00000000-0000-0000-0000-000000000000", route, 0);
      }
    } finally {
      if (response != null) {
        response.close();
      }
    }
    // Reached only after a handler has tracked the failure and appended the exception to errorMsg.
    throw new IOException(errorMsg);
  }
}
