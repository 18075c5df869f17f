/*
 * Interface mocked by the tests, with one argument-taking method and one that takes none.
 */
package name.selvaza.mockito;

interface Greeter {

    String greet(String name);

    int count();
}
