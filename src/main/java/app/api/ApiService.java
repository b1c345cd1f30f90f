package app.api;

import httpapi.request.EntryUserDto;
import httpapi.request.VerifyServerDto;
import httpapi.response.EntryUserResponse;
import httpapi.response.VerifyClientResponse;
import httpapi.response.VerifyServerResponse;

import p.d0;
import p.f0;

import s.d_2;
import http.annotation.k_2;
import http.annotation.o_2;
import http.annotation.t_2;

/**
 * Every method posts to the path in its annotation with a fixed Content-Type header.
 * EntryUserResponse and VerifyClientResponse carry a session field; the other calls take a session
 * string.
 */
public interface ApiService {

    @k_2("Content-Type: application/json")
    @o_2("/EntryUser")
    d_2<EntryUserResponse> entryUser(@s.e0.a EntryUserDto entryUserDto);

    @k_2("Content-Type: application/json")
    @o_2("/DeleteUser")
    d_2<Void> deleteUser(@t_2("session") String session);

    @k_2("Content-Type: application/json")
    @o_2("/VerifyServer")
    d_2<VerifyServerResponse> verifyServer(@s.e0.a VerifyServerDto verifyServerDto);

    @k_2("Content-Type: binary/octet-stream")
    @o_2("/VerifyClient")
    d_2<VerifyClientResponse> verifyClient(@s.e0.a d0 aesDto);

    @k_2("Content-Type: binary/octet-stream")
    @o_2("/AESTrans")
    d_2<f0> aesTrans(@t_2("session") String session, @s.e0.a d0 aesDto);

    /**
     * GetBodySts, SetBodySts and ControlBodySts each have a JSON and a binary/octet-stream method
     * that differ only in the declared Content-Type; pick the one matching the body's encoding.
     */
    @k_2("Content-Type: application/json")
    @o_2("/GetBodySts")
    d_2<f0> getBodySts(@t_2("session") String session, @s.e0.a d0 aesRequestBody);

    @k_2("Content-Type: binary/octet-stream")
    @o_2("/GetBodySts")
    d_2<f0> getBodyStsBinary(@t_2("session") String session, @s.e0.a d0 aesRequestBody);

    @k_2("Content-Type: binary/octet-stream")
    @o_2("/SetBodySts")
    d_2<f0> setBodyStsBinary(@t_2("session") String session, @s.e0.a d0 body);

    @k_2("Content-Type: application/json")
    @o_2("/SetBodySts")
    d_2<f0> setBodySts(@t_2("session") String session, @s.e0.a d0 body);

    @k_2("Content-Type: application/json")
    @o_2("/ControlBodySts")
    d_2<f0> controlBodySts(@t_2("session") String session, @s.e0.a d0 body);

    @k_2("Content-Type: binary/octet-stream")
    @o_2("/ControlBodySts")
    d_2<f0> controlBodyStsBinary(@t_2("session") String session, @s.e0.a d0 body);
}
