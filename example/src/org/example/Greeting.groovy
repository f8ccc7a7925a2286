package org.example

class Greeting implements Serializable {
    private final String template

    Greeting(String template) {
        this.template = template
    }

    String to(String name) {
        template.replace('NAME', name)
    }
}
