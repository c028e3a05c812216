// Stand-in (stubs/) da AppCompatActivity da biblioteca de suporte v7, que não carrega aqui:
// faltam as dependências android.arch.lifecycle 1.1.1. Tudo o que o app chama é de Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
