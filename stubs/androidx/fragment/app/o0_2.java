// Stand-in for the support library's fingerprint prompt: hands on to the platform's BiometricPrompt.
package androidx.fragment.app;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import aviso.DatosAviso;

import biometria.RespuestaAutenticacion;
import biometria.ResultadoAutenticacion;

import cifrado.ObjetoCifrado;

import java.util.concurrent.Executor;

import javax.crypto.Cipher;

public class o0_2 {
    private final Activity actividad;
    private final Executor ejecutor;
    private final RespuestaAutenticacion respuesta;

    public o0_2(Activity actividad, Executor ejecutor, RespuestaAutenticacion respuesta) {
        this.actividad = actividad;
        this.ejecutor = ejecutor;
        this.respuesta = respuesta;
    }

    public void a(DatosAviso info, ObjetoCifrado objeto) {
        BiometricPrompt prompt = new BiometricPrompt.Builder(actividad)
                .setTitle(info.titulo)
                .setSubtitle(info.subtitulo)
                .setNegativeButton(info.textoCancelar, ejecutor,
                        (dialogo, boton) -> respuesta.onAuthenticationError(13, info.textoCancelar))
                .setAllowedAuthenticators(info.autenticadores)
                .setConfirmationRequired(info.confirmacionRequerida)
                .build();
        // Only success and error reach the response; a rejected attempt or help message from the
        // platform calls nothing here.
        prompt.authenticate(new BiometricPrompt.CryptoObject((Cipher) objeto.contenido), new CancellationSignal(),
                ejecutor, new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        // The cipher bound to this authentication is the one now unlocked.
                        respuesta.onAuthenticationSucceeded(new ResultadoAutenticacion(objeto));
                    }

                    @Override
                    public void onAuthenticationError(int codigo, CharSequence msg) {
                        respuesta.onAuthenticationError(codigo, msg);
                    }
                });
    }
}
