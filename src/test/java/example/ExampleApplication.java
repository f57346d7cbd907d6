package example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * Applicazione di esempio che aggiunge lo starter: fuori dal suo package, lo raggiunge
 * soltanto tramite la registrazione come auto-configurazione.
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * Controller che mostra la vista Pebble {@code index}.
     */
    @Controller
    static class IndexController {

        @GetMapping("/")
        public String index() {
            return "index";
        }
    }
}
