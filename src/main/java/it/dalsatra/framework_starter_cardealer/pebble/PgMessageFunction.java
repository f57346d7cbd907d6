package it.dalsatra.framework_starter_cardealer.pebble;

import io.pebbletemplates.pebble.extension.Function;
import io.pebbletemplates.pebble.template.EvaluationContext;
import io.pebbletemplates.pebble.template.PebbleTemplate;

import java.util.List;
import java.util.Map;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * Funzione {@code pgMessage(code, args)} per template Pebble.
 *
 * <p>Se {@code code} è {@code null} restituisce immediatamente una stringa vuota.
 * Se il {@code code} è presente ma non trovato nei properties, la message source
 * di Spring restituisce il codice stesso come fallback (non viene lanciata alcuna eccezione).</p>
 *
 * <p>Il parametro {@code args} è opzionale e contiene argomenti per la sostituzione
 * dei parametri indicizzati nel template del messaggio: {@code {0}, {1}, ecc.}.
 * Se viene passato un {@code List}, i suoi elementi vengono convertiti in un array di oggetti;
 * se è un altro oggetto, viene passato come unico elemento.</p>
 */
public class PgMessageFunction implements Function {

    private final MessageSource messageSource;

    public PgMessageFunction(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    /**
     * Nome degli argomenti accettati dalla funzione.
     *
     * @return lista di stringhe con i nomi degli argomenti: "code" e "args"
     */
    @Override
    public List<String> getArgumentNames() {
        return List.of("code", "args");
    }

    /**
     * Esegue la funzione per recuperare il messaggio dal codice fornito.
     *
     * @param args argomenti passati alla funzione, con la chiave "code" per il codice del messaggio
     *             e opzionalmente "args" per i parametri di sostituzione
     * @param self il template Pebble in esecuzione
     * @param context il contesto di valutazione Pebble
     * @param lineNumber il numero di riga nel template
     * @return il messaggio recuperato dalla message source, o una stringa vuota se {@code code} è {@code null}
     */
    @Override
    public Object execute(Map<String, Object> args, PebbleTemplate self, EvaluationContext context, int lineNumber) {
        // A code that is not a String fails this cast with ClassCastException rather than yielding
        // the empty string.
        String code = (String) args.get("code");
        if (code == null) return "";
        // Stays null when no args are given, so the message is resolved without substitution.
        Object[] messageArgs = null;
        Object extraArgs = args.get("args");
        if (extraArgs != null) {
            // A List becomes positional arguments: [a, b] fills {0} and {1}. Any other value, an
            // array included, is wrapped as the single {0}.
            if (extraArgs instanceof List) {
                messageArgs = ((List<?>) extraArgs).toArray();
            } else {
                messageArgs = new Object[]{extraArgs};
            }
        }
        // Passing code as the default message makes a missing key render the key itself instead of
        // throwing. The locale is the one bound to the current thread.
        return messageSource.getMessage(code, messageArgs, code, LocaleContextHolder.getLocale());
    }
}
