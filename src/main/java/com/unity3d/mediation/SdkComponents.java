/*
 * Accepts the hostnames and SDK configuration carried by an initialization response.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

public interface SdkComponents {
    void configureHostnames(Sdk.HostNames hostNames,
                            Sdk.InitializationResponse.SdkConfiguration configuration);
}
